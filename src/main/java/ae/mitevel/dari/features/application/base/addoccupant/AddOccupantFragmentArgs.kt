/*
 * Holds the navigation arguments for the add-occupant screen and rebuilds them from a Bundle
 * through fromBundle. tenantType is the only required argument: a missing or null value throws
 * IllegalArgumentException. A TenantType that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException. The six string arguments default to null when their keys are
 * absent.
 */
package ae.mitevel.dari.features.application.base.addoccupant

import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.TenantType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class AddOccupantFragmentArgs(
    val tenantType: TenantType,
    val tenantEid: String? = null,
    val tenantName: String? = null,
    val tenantNameAr: String? = null,
    val unitRegNumber: String? = null,
    val addedOccupants: String? = null,
    val tenantDateOfBirth: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOccupantFragmentArgs {
            // Setting this class loader lets the bundle unparcel the TenantType value.
            bundle.classLoader = AddOccupantFragmentArgs::class.java.classLoader
            val __tenantType : TenantType?
            if (bundle.containsKey("tenantType")) {
                // The type check happens at runtime. Enum types pass because every enum is
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(TenantType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TenantType::class.java)) {
                    // The value is cast to a nullable type so that a stored null reaches the
                    // explicit check below instead of failing in the cast.
                    __tenantType = bundle.get("tenantType") as TenantType?
                    if (__tenantType == null) {
                        throw IllegalArgumentException("Argument \"tenantType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TenantType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tenantType\" is missing and does not have an android:defaultValue")
            }
            // Each optional key follows one pattern: absent gives null, and present goes through
            // getString. getString also yields null when the stored value is null or not a String.
            val __tenantEid : String?
            if (bundle.containsKey("tenantEid")) {
                __tenantEid = bundle.getString("tenantEid")
            } else {
                __tenantEid = null
            }
            val __tenantName : String?
            if (bundle.containsKey("tenantName")) {
                __tenantName = bundle.getString("tenantName")
            } else {
                __tenantName = null
            }
            val __tenantNameAr : String?
            if (bundle.containsKey("tenantNameAr")) {
                __tenantNameAr = bundle.getString("tenantNameAr")
            } else {
                __tenantNameAr = null
            }
            val __unitRegNumber : String?
            if (bundle.containsKey("unitRegNumber")) {
                __unitRegNumber = bundle.getString("unitRegNumber")
            } else {
                __unitRegNumber = null
            }
            val __addedOccupants : String?
            if (bundle.containsKey("addedOccupants")) {
                __addedOccupants = bundle.getString("addedOccupants")
            } else {
                __addedOccupants = null
            }
            val __tenantDateOfBirth : String?
            if (bundle.containsKey("tenantDateOfBirth")) {
                __tenantDateOfBirth = bundle.getString("tenantDateOfBirth")
            } else {
                __tenantDateOfBirth = null
            }
            // Arguments are passed by position, so their order must match the constructor's
            // declaration order.
            return AddOccupantFragmentArgs(__tenantType, __tenantEid, __tenantName, __tenantNameAr,
                    __unitRegNumber, __addedOccupants, __tenantDateOfBirth)
        }
    }
}
