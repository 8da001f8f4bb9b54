/*
 * Packages a PrimaryContact and an application id for the edit_contact action, built through
 * editContact in the companion object. The arguments getter chooses how to store the contact by
 * checking at runtime which interface the PrimaryContact class implements, and it prefers
 * Parcelable over Serializable.
 */
package ae.mitevel.dari.commons.views

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class EditContactNavigationDirections private constructor() {
    
    data class EditContact(
        val primaryContact: PrimaryContact,
        val applicationId: Long = -1L,
    ) : NavDirections {
        override val actionId = R.id.edit_contact
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                // The check runs against the class, not the instance, so every contact takes the
                // same branch. If PrimaryContact implements neither interface, reading arguments
                // throws UnsupportedOperationException instead of returning a Bundle.
                if (Parcelable::class.java.isAssignableFrom(PrimaryContact::class.java)) {
                    result.putParcelable("primaryContact",
                            this.primaryContact as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PrimaryContact::class.java)) {
                    result.putSerializable("primaryContact", this.primaryContact as Serializable)
                } else {
                    throw UnsupportedOperationException(PrimaryContact::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun editContact(primaryContact: PrimaryContact, applicationId: Long = -1L): NavDirections =
                EditContact(primaryContact, applicationId)
    }
}
