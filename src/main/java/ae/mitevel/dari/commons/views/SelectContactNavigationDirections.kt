/*
 * Builds the navigation request for the selectContact action. It carries an array of
 * PrimaryContact values, two ids and two flags. The factory requires every argument, and the
 * getter writes all five values into a new Bundle.
 */
package ae.mitevel.dari.commons.views

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import android.os.Bundle
import androidx.navigation.NavDirections

class SelectContactNavigationDirections private constructor() {

    private data class SelectContact(
        val contacts: Array<PrimaryContact>,
        val applicationId: Long = -1L,
        val selectedPrimaryContactID:Long = -1L,
        val sameAsPrimaryLessorValue:Boolean = false,
        val sameAsPrimaryLessorValueIsEnabled:Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.selectContact

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putLong("applicationId", this.applicationId)
            result.putLong("selectedPrimaryContactID", this.selectedPrimaryContactID)
            // Passing Array<PrimaryContact> where an array of Parcelable is expected compiles only
            // because PrimaryContact is Parcelable. The array reference is stored as given.
            result.putParcelableArray("contacts", this.contacts)
            result.putBoolean("sameAsPrimaryLessorValue", this.sameAsPrimaryLessorValue)
            result.putBoolean("sameAsPrimaryLessorValueIsEnabled", this.sameAsPrimaryLessorValueIsEnabled)
            return result
        }
    }

    companion object {
        fun selectContact(contacts: Array<PrimaryContact>, applicationId: Long, selectedPrimaryContactID:Long, sameAsPrimaryLessorValue: Boolean,sameAsPrimaryLessorValueIsEnabled:Boolean): NavDirections =
            SelectContact(contacts, applicationId, selectedPrimaryContactID,sameAsPrimaryLessorValue,sameAsPrimaryLessorValueIsEnabled)
    }
}
