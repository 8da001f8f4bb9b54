/*
 * Carries the arguments of the primary-contact selection screen and rebuilds them from a
 * navigation Bundle. fromBundle reads each key, using -1 for a missing ID and false for a missing
 * flag, while the contacts array is required and must be non-null. Equality and hashing are
 * overridden because a data class on its own would compare the array by reference, so two
 * instances holding equal contacts would not be equal.
 */
package ae.mitevel.dari.commons.views.selectprimarycontact

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectPrimaryContactFragmentArgs(
    val contacts: Array<PrimaryContact>,
    val applicationId: Long = -1L,
    val selectedPrimaryContactID: Long = -1L,
    val sameAsPrimaryLessorValue: Boolean = false,
    val sameAsPrimaryLessorValueIsEnabled : Boolean = false
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectPrimaryContactFragmentArgs) return false

        // The contacts array is compared by content
        if (!contacts.contentEquals(other.contacts)) return false
        if (applicationId != other.applicationId) return false
        if (selectedPrimaryContactID != other.selectedPrimaryContactID) return false
        if (sameAsPrimaryLessorValue != other.sameAsPrimaryLessorValue) return false
        return sameAsPrimaryLessorValueIsEnabled == other.sameAsPrimaryLessorValueIsEnabled
    }

    /**
     * Mirrors equals field by field with the 31 multiplier, using contentHashCode so arrays with
     * equal contents hash alike; each boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = contacts.contentHashCode()
        result = 31 * result + applicationId.hashCode()
        result = 31 * result + selectedPrimaryContactID.hashCode()
        result = 31 * result + (if (sameAsPrimaryLessorValue) 1 else 0)
        result = 31 * result + (if (sameAsPrimaryLessorValueIsEnabled) 1 else 0)
        return result
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectPrimaryContactFragmentArgs {
            // Setting the class loader lets the Bundle unparcel PrimaryContact objects, which are
            // application classes rather than framework classes.
            bundle.classLoader = SelectPrimaryContactFragmentArgs::class.java.classLoader
            val __applicationId : Long
            // A missing key yields -1L, the same as the constructor default.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                __applicationId = -1L
            }
            val __selectedPrimaryContactID : Long
            if (bundle.containsKey("selectedPrimaryContactID")) {
                __selectedPrimaryContactID = bundle.getLong("selectedPrimaryContactID")
            } else {
                __selectedPrimaryContactID = -1L
            }
            val __contacts : Array<PrimaryContact>?
            if (bundle.containsKey("contacts")) {
                // getParcelableArray returns Parcelable elements, so each one is cast to
                // PrimaryContact and the result is rebuilt as a typed array; an element of another
                // type throws ClassCastException.
                __contacts = bundle.getParcelableArray("contacts")?.map {
                    it as PrimaryContact
                }?.toTypedArray()
                // Both a key holding null and an absent key throw IllegalArgumentException, since
                // contacts has no default.
                if (__contacts == null) {
                    throw IllegalArgumentException("Argument \"contacts\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contacts\" is missing and does not have an android:defaultValue")
            }
            val __sameAsPrimaryLessorValue : Boolean
            // Both flags fall back to false when absent, matching the constructor defaults.
            if (bundle.containsKey("sameAsPrimaryLessorValue")) {
                __sameAsPrimaryLessorValue = bundle.getBoolean("sameAsPrimaryLessorValue")
            } else {
                __sameAsPrimaryLessorValue = false
            }
            val __sameAsPrimaryLessorValueIsEnabled : Boolean
            if (bundle.containsKey("sameAsPrimaryLessorValueIsEnabled")) {
                __sameAsPrimaryLessorValueIsEnabled = bundle.getBoolean("sameAsPrimaryLessorValueIsEnabled")
            } else {
                __sameAsPrimaryLessorValueIsEnabled = false
            }
            return SelectPrimaryContactFragmentArgs(
                __contacts,
                __applicationId,
                __selectedPrimaryContactID,
                __sameAsPrimaryLessorValue,
                __sameAsPrimaryLessorValueIsEnabled
            )
        }
    }
}
