/*
 * Builds the navigation request for the showAllSelectedProperties action from an application id,
 * an array of PropertyEntity values and a canRemove flag. Each read of arguments writes these into
 * a new Bundle.
 */
package ae.mitevel.dari.commons.views

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import android.os.Bundle
import androidx.navigation.NavDirections

class ShowAllSelectedPropertiesNavDirections private constructor() {

    private data class ShowAllSelectedProperties(
        val applicationId: Long,
        val selectedProperties: Array<PropertyEntity>,
        val canRemove: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.showAllSelectedProperties

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putLong("applicationId", this.applicationId)
            // This call compiles only because PropertyEntity is Parcelable. The array is stored
            // under "selectedProperties" as given.
            result.putParcelableArray("selectedProperties", this.selectedProperties)
            result.putBoolean("canRemove", this.canRemove)
            return result
        }
    }

    companion object {
        fun showAllSelectedProperties(
            applicationId: Long,
            selectedProperties: Array<PropertyEntity>,
            canRemove: Boolean,
        ): NavDirections = ShowAllSelectedProperties(applicationId, selectedProperties, canRemove)
    }
}
