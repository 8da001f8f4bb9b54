/*
 * Holds the four navigation arguments of the mortgage release screen and rebuilds them from a
 * Bundle. applicationType is required and must be non-null, while the other three fall back to
 * defaults when their key is absent.
 */
package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class MortgageReleaseFragmentArgs(
    val applicationType: ApplicationType,
    val applicationId: Long = -1,
    val contractId: Long = -1,
    val openFromReview: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MortgageReleaseFragmentArgs {
            // Setting the class loader first lets the bundle unpack the parcelable or serializable
            // applicationType value.
            bundle.classLoader = MortgageReleaseFragmentArgs::class.java.classLoader
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // Enum types pass this check because java.lang.Enum implements Serializable, and a
                // type with neither interface raises UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) || Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    __applicationType = bundle.get("applicationType") as ApplicationType?
                    if (__applicationType == null) {
                        throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle holding only applicationType yields applicationId -1, contractId
            // -1 and openFromReview false.
            val __applicationId : Long = if (bundle.containsKey("applicationId")) bundle.getLong("applicationId") else -1L
            val __contractId : Long = if (bundle.containsKey("contractId")) bundle.getLong("contractId") else -1L
            // The bundle key is the snake_case "open_from_review", not the property name, so
            // callers must write that key.
            val __openFromReview : Boolean = if (bundle.containsKey("open_from_review")) bundle.getBoolean("open_from_review") else false
            return MortgageReleaseFragmentArgs(__applicationType, __applicationId, __contractId, __openFromReview)
        }
    }
}
