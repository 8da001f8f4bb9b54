/*
 * Holds the navigation arguments for the mortgage modification screen and rebuilds them from a
 * Bundle. applicationType is mandatory: fromBundle throws IllegalArgumentException when its key is
 * missing or its value is null. It throws UnsupportedOperationException when the type is neither
 * Parcelable nor Serializable. Every other argument falls back to its declared default when its
 * key is absent.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class MortgageModificationFragmentArgs(
    val applicationType: ApplicationType,
    val applicationId: Long = -1L,
    val contractId: Long = -1L,
    val openFromReview: Boolean = false,
    val applicationStep: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): MortgageModificationFragmentArgs {
            // The class loader is set first so the bundle can unpack the ApplicationType value
            // read below.
            bundle.classLoader = ae.mitevel.dari.features.application.mortgage.modification.MortgageModificationFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("applicationType")) {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) && !Serializable::class.java.isAssignableFrom(
                    ApplicationType::class.java
                )
            ) {
                throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The untyped read returns whatever was stored, and the nullable cast lets the
                // null check below report a stored null.
                val applicationType = bundle["applicationType"] as ApplicationType?
                if (applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                } else {
                    val applicationId =
                        if (bundle.containsKey("applicationId")) bundle.getLong("applicationId") else -1L
                    val contractId =
                        if (bundle.containsKey("contractId")) bundle.getLong("contractId") else -1L
                    // This key is open_from_review in snake case, unlike the camelCase keys around
                    // it, so a bundle must use exactly that key.
                    val openFromReview =
                        if (bundle.containsKey("open_from_review")) bundle.getBoolean("open_from_review") else false
                    // A present key holding null still yields null, the same as an absent key.
                    val applicationStep = if (bundle.containsKey("applicationStep")) {
                        bundle.getString("applicationStep")
                    } else null
                    return MortgageModificationFragmentArgs(
                        applicationType,
                        applicationId,
                        contractId,
                        openFromReview,
                        applicationStep
                    )
                }
            }
        }
    }
}
