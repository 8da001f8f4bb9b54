/*
 * Builds the navigation request for the add-contact destination. The companion factory wraps its
 * four optional values in AddContact. Each time its arguments getter is read, it copies them into
 * a fresh Bundle under fixed keys, paired with the add_contact action id.
 */
package ae.mitevel.dari.commons.views

import android.os.Bundle
import androidx.navigation.NavDirections

class AddContactNavigationDirections private constructor() {
    
    /**
     * A caller that leaves values out sends -1L as applicationId, and null strings are still
     * written to the Bundle as null entries under their keys.
     */
    data class AddContact(
        val applicationId: Long = -1L,
        val emirateId: String? = null,
        val unifiedNumber: String? = null,
        val licenseNumber: String? = null,
    ) : NavDirections {
        override val actionId = R.id.add_contact
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putString("emirateId", this.emirateId)
                result.putString("unifiedNumber", this.unifiedNumber)
                result.putString("licenseNumber", this.licenseNumber)
                return result
            }
    }

    companion object {
        fun addContact(
            applicationId: Long = -1L,
            emirateId: String? = null,
            unifiedNumber: String? = null,
            licenseNumber: String? = null,
        ): NavDirections = AddContact(applicationId, emirateId, unifiedNumber, licenseNumber)
    }
}
