/*
 * Builds the navigation action from the add-POA steps to the success screen. The companion factory
 * packs the success details into a private NavDirections value. That value's arguments getter
 * writes each field into a fresh Bundle under its own string key, ready for the navigation
 * component to pass to the destination.
 */
package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class AddPOAFragmentDirections private constructor() {
    /**
     * As a data class, its equality compares summaryFields by array reference, not by content.
     */
    private data class ActionFromStepsToSuccess(
        val applicationId: Long,
        val applicationNumber: String,
        val title: String?,
        val description: String?,
        val cta: String?,
        val summaryFields: Array<ApplicationField>,
        val applicationType: ApplicationType
    ) : NavDirections {
        /**
         * The navigation graph's action id, which the navigation component uses to reach the
         * success destination.
         */
        override val actionId: Int = R.id.action_from_steps_to_success

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putString("applicationNumber", this.applicationNumber)
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("cta", this.cta)
                result.putParcelableArray("summaryFields", this.summaryFields)
                // ApplicationType is stored as a Parcelable if it implements Parcelable, and
                // otherwise as a Serializable, which covers enums. If it is neither, reading
                // arguments throws; constructing the action does not.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException("${ApplicationType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * This is the only way to obtain the action, since both the outer constructor and the
         * action class are private. AddPOAFragment calls it with the fields of a success event.
         */
        fun actionFromStepsToSuccess(
            applicationId: Long,
            applicationNumber: String,
            title: String?,
            description: String?,
            cta: String?,
            summaryFields: Array<ApplicationField>,
            applicationType: ApplicationType
        ): NavDirections =
            ActionFromStepsToSuccess(
                applicationId,
                applicationNumber,
                title,
                description,
                cta,
                summaryFields,
                applicationType
            )
    }
}
