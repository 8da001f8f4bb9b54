/*
 * Rebuilds the valuation certificate screen's navigation arguments from a Bundle. Both ids fall
 * back to -1 when their key is absent. applicationType must be present, non-null and of a
 * bundleable type, or fromBundle throws.
 */
package ae.mitevel.dari.features.application.valuationCertificate

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class ValuationCertificateFragmentArgs(
    val applicationType: ApplicationTypeKey,
    val propertyId: Long = -1,
    val applicationId: Long = -1,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValuationCertificateFragmentArgs {
            // Sets the class loader before any read so that a Parcelable or Serializable value in
            // the bundle can be resolved to this module's classes.
            bundle.classLoader = ValuationCertificateFragmentArgs::class.java.classLoader
            val __propertyId : Long
            if (bundle.containsKey("propertyId")) {
                __propertyId = bundle.getLong("propertyId")
            } else {
                __propertyId = -1
            }
            val __applicationId : Long
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                __applicationId = -1
            }
            // Only the key's presence is checked here; a key mapped to null passes and is rejected
            // by the null check below.
            if (!bundle.containsKey("applicationType")) {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) &&
                !Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                throw UnsupportedOperationException(ApplicationTypeKey::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Reads the untyped value and casts it; a non-null value of another type fails this
            // cast with ClassCastException.
            val applicationType = bundle.get("applicationType") as ApplicationTypeKey?
                ?: throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
            return ValuationCertificateFragmentArgs(applicationType,__propertyId,__applicationId)
        }
    }
}
