/*
 * Carries the navigation arguments into the pre-validation screen and rebuilds them from a Bundle.
 * fromBundle reads each key in constructor order. errorValidation, applicationType and propertyID
 * are required, and a missing key or a null object value throws IllegalArgumentException.
 * contractID is optional and falls back to -1L, the same default the constructor uses.
 */
package ae.mitevel.dari.features.application.prevalidation

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * errorValidation and applicationType are objects that must survive Bundle storage; the two IDs
 * are plain longs.
 */
data class FragmentPreValidationArgs(
    val errorValidation: ApplicationValidationResponse,
    val applicationType: ApplicationType,
    val propertyID: Long,
    val contractID: Long = -1L
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentPreValidationArgs {
            // Uses this class's loader so Parcelable or Serializable values of app classes can be
            // unmarshalled from the Bundle.
            bundle.classLoader = FragmentPreValidationArgs::class.java.classLoader
            val __errorValidation : ApplicationValidationResponse?
            if (bundle.containsKey("errorValidation")) {
                // Reads the value only if the declared type is Parcelable or Serializable;
                // otherwise it throws UnsupportedOperationException without touching the Bundle
                // entry.
                if (Parcelable::class.java.isAssignableFrom(ApplicationValidationResponse::class.java) ||
                            Serializable::class.java.isAssignableFrom(ApplicationValidationResponse::class.java)) {
                    __errorValidation = bundle.get("errorValidation") as ApplicationValidationResponse?
                } else {
                    throw UnsupportedOperationException(ApplicationValidationResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still rejected, since the property is
                // non-null.
                if (__errorValidation == null) {
                    throw IllegalArgumentException("Argument \"errorValidation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorValidation\" is missing and does not have an android:defaultValue")
            }
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // Same type check and read as errorValidation, applied to the application type.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                            Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    __applicationType = bundle.get("applicationType") as ApplicationType?
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            val __propertyID : Long
            // The key must be present; without it no default exists and construction fails.
            if (bundle.containsKey("propertyID")) {
                __propertyID = bundle.getLong("propertyID")
            } else {
                throw IllegalArgumentException("Required argument \"propertyID\" is missing and does not have an android:defaultValue")
            }
            val __contractID : Long
            // Absent contractID means none was supplied, signalled by -1L rather than an
            // exception.
            if (bundle.containsKey("contractID")) {
                __contractID = bundle.getLong("contractID")
            } else {
                __contractID = -1L
            }
            // Positional arguments follow the declaration order of the constructor.
            return FragmentPreValidationArgs(__errorValidation, __applicationType, __propertyID, __contractID)
        }
    }
}
