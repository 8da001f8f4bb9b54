/*
 * Rebuilds the professional screen's navigation arguments from a Bundle and checks them against
 * the destination's rules. fromBundle reads each key and throws IllegalArgumentException when a
 * required key is absent, or when a non-null argument holds null. A missing applicationId falls
 * back to -1L, matching the constructor default.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.lookup.ProfessionType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ProfessionalFragmentArgs(
    val professionType: ProfessionType?,
    val applicationType: ApplicationType,
    val applicationId: Long = -1L
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ProfessionalFragmentArgs {
            // Setting the class loader first lets the bundle unparcel the app's own ProfessionType
            // and ApplicationType classes.
            bundle.classLoader = ProfessionalFragmentArgs::class.java.classLoader
            val __professionType : ProfessionType?
            if (bundle.containsKey("professionType")) {
                // This check tests the class, not the value, so for a given build it either always
                // passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(ProfessionType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProfessionType::class.java)) {
                    __professionType = bundle.get("professionType") as ProfessionType?
                } else {
                    throw UnsupportedOperationException(ProfessionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"professionType\" is missing and does not have an android:defaultValue")
            }
            val __applicationId : Long
            // Example: a bundle holding only professionType and applicationType gives
            // applicationId -1L.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                __applicationId = -1L
            }
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    __applicationType = bundle.get("applicationType") as ApplicationType?
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            // Presence alone is not enough here: a present key mapped to null is rejected too.
            if (__applicationType == null) {
                throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
            }
            return ProfessionalFragmentArgs(__professionType, __applicationType, __applicationId)
        }
    }
}
