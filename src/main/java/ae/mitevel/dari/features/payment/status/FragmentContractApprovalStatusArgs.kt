/*
 * Holds the arguments for the contract approval status fragment and rebuilds them from a Bundle.
 * fromBundle reads each key in turn. It throws IllegalArgumentException when a required key is
 * missing or holds null, and fills the declared defaults for optional keys. The two enum-typed
 * arguments are read as generic values and cast, after checking that their declared types are
 * Parcelable or Serializable.
 */
package ae.mitevel.dari.features.payment.status

import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The constructor defaults match the fallbacks in fromBundle, so an omitted optional key gives the
 * same value whichever way the object is built.
 */
data class FragmentContractApprovalStatusArgs(
    public val applicationID: Long,
    public val applicationType: ApplicationType,
    public val applicationStep: String,
    public val isAccept: Boolean = false,
    public val applicationApproveStatus: ApplicationApproveStatus = ApplicationApproveStatus.ACCEPT,
    public val serviceFee: String? = null,
    public val applicationNumber: String? = null,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FragmentContractApprovalStatusArgs {
            // Sets this class's class loader so that Parcelable or Serializable values stored in
            // the bundle can be unmarshalled when they are read.
            bundle.classLoader = FragmentContractApprovalStatusArgs::class.java.classLoader
            val __applicationID : Long
            if (bundle.containsKey("applicationID")) {
                // Bundle.getLong returns 0 instead of failing if the key holds a value that is not
                // a Long.
                __applicationID = bundle.getLong("applicationID")
            } else {
              throw IllegalArgumentException("Required argument \"applicationID\" is missing and does not have an android:defaultValue")
            }
            val __isAccept : Boolean
            if (bundle.containsKey("isAccept")) {
                __isAccept = bundle.getBoolean("isAccept")
            } else {
                __isAccept = false
            }
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // The check runs on the declared class, not on the stored value, so a stored value
                // of another type makes the cast throw ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    __applicationType = bundle.get("applicationType") as ApplicationType?
                } else {
                  throw UnsupportedOperationException(ApplicationType::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here, unlike the optional
                // string keys further down.
                if (__applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            val __applicationStep : String?
            if (bundle.containsKey("applicationStep")) {
                __applicationStep = bundle.getString("applicationStep")
                if (__applicationStep == null) {
                    throw IllegalArgumentException("Argument \"applicationStep\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"applicationStep\" is missing and does not have an android:defaultValue")
            }
            val __applicationApproveStatus : ApplicationApproveStatus?
            if (bundle.containsKey("applicationApproveStatus")) {
                if (Parcelable::class.java.isAssignableFrom(ApplicationApproveStatus::class.java) ||
                        Serializable::class.java.isAssignableFrom(ApplicationApproveStatus::class.java)) {
                    __applicationApproveStatus =
                        bundle.get("applicationApproveStatus") as ApplicationApproveStatus?
                } else {
                  throw UnsupportedOperationException(ApplicationApproveStatus::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__applicationApproveStatus == null) {
                    throw IllegalArgumentException("Argument \"applicationApproveStatus\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key falls back to ACCEPT, while a key that is present with a null
                // value still throws above.
                __applicationApproveStatus = ApplicationApproveStatus.ACCEPT
            }
            val __serviceFee : String?
            if (bundle.containsKey("serviceFee")) {
                // A key that is present with a null value yields null, the same as an absent key.
                __serviceFee = bundle.getString("serviceFee")
            } else {
                __serviceFee = null
            }
            val __applicationNumber : String?
            if (bundle.containsKey("applicationNumber")) {
                __applicationNumber = bundle.getString("applicationNumber")
            } else {
                __applicationNumber = null
            }
            // Values are passed in constructor order, which differs from the order they were read;
            // e.g. a bundle with only applicationID 5, a type and step "x" gives isAccept false,
            // status ACCEPT, and a null fee and number.
            return FragmentContractApprovalStatusArgs(__applicationID, __applicationType,
                    __applicationStep, __isAccept, __applicationApproveStatus, __serviceFee,
                    __applicationNumber)
        }
    }
}
