/*
 * Rebuilds the add-representative screen's navigation arguments from a Bundle and checks each key
 * before reading it. fromBundle throws IllegalArgumentException when a required key is missing or
 * a non-null one holds null. It throws UnsupportedOperationException when a custom argument type
 * is neither Parcelable nor Serializable. Only lawFirmDetails may be absent, and then it becomes
 * null.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog

import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class AddRepresentativeFragmentArgs(val applicationNumber: String,val ownerUserId:Long,val ownerCompanyId:Long,val partySide: AddDRCPartyMode,val lawFirmDetails: LawFirmDetails? = null) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddRepresentativeFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable or
            // Serializable classes read below.
            bundle.setClassLoader(AddRepresentativeFragmentArgs::class.java.classLoader)
            val __applicationNumber : String?
            if (bundle.containsKey("applicationNumber")) {
                __applicationNumber = bundle.getString("applicationNumber")
                // A key that is present but mapped to null is still an error, because this String
                // must be non-null.
                if (__applicationNumber == null) {
                    throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            val __ownerUserId : Long
            // getLong returns 0 for a missing key, so presence is checked first to make an absent
            // id an error rather than a silent 0. A stored -1 passes through unchanged.
            if (bundle.containsKey("ownerUserId")) {
                __ownerUserId = bundle.getLong("ownerUserId")
            } else {
                throw IllegalArgumentException("Required argument \"ownerUserId\" is missing and does not have an android:defaultValue")
            }
            val __ownerCompanyId : Long
            if (bundle.containsKey("ownerCompanyId")) {
                __ownerCompanyId = bundle.getLong("ownerCompanyId")
            } else {
                throw IllegalArgumentException("Required argument \"ownerCompanyId\" is missing and does not have an android:defaultValue")
            }
            // Optional argument: falls back to null when absent
            val __lawFirmDetails : LawFirmDetails?
            if (bundle.containsKey("lawFirmDetails")) {

                // This test depends only on the class, not on the stored value. So if
                // LawFirmDetails implements neither interface, every call with this key present
                // throws.
                if (Parcelable::class.java.isAssignableFrom(LawFirmDetails::class.java)
                    || Serializable::class.java.isAssignableFrom(LawFirmDetails::class.java)) {

                    // A null stored under the key is accepted and gives null, the same result as
                    // an absent key.
                    __lawFirmDetails = bundle.get("lawFirmDetails") as LawFirmDetails?
                } else {

                    throw UnsupportedOperationException(LawFirmDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __lawFirmDetails = null
            }
            val __partySide : AddDRCPartyMode?
            if (bundle.containsKey("partySide")) {

                if (Parcelable::class.java.isAssignableFrom(AddDRCPartyMode::class.java)
                    || Serializable::class.java.isAssignableFrom(AddDRCPartyMode::class.java)) {

                    __partySide = bundle.get("partySide") as AddDRCPartyMode?
                } else {

                    throw UnsupportedOperationException(AddDRCPartyMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partySide\" is missing and does not have an android:defaultValue")
            }
            // Unlike lawFirmDetails, partySide must be both present and non-null. Its null check
            // runs only after the type branch has read it.
            if (__partySide == null) {
                throw IllegalArgumentException("Argument \"partySide\" is marked as non-null but was passed a null value.")
            }
            return AddRepresentativeFragmentArgs(__applicationNumber,__ownerUserId, __ownerCompanyId, __partySide,__lawFirmDetails)
        }

    }
}
