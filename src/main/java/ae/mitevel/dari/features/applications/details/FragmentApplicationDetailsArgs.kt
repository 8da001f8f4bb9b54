/*
 * Typed navigation arguments for the application details screen. fromBundle rebuilds them from a
 * Bundle and rejects any missing or null required argument with IllegalArgumentException.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FragmentApplicationDetailsArgs(
    val applicationType: ApplicationType,
    val applicationStep: String,
    val applicationId: Long
) : NavArgs {

    @SuppressWarnings("unchecked")
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentApplicationDetailsArgs {
            // The app's class loader must be set before reading so that a Parcelable
            // ApplicationType can be unmarshalled.
            bundle.classLoader = FragmentApplicationDetailsArgs::class.java.classLoader
            if (!bundle.containsKey("applicationType")) {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            // Runtime guard: ApplicationType must be storable in a Bundle. An enum passes because
            // enums are Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) &&
                !Serializable::class.java.isAssignableFrom(ApplicationType::class.java)
            ) {
                throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get returns an untyped value, so it is cast here. A key present with a null
            // value still fails.
            val applicationType =
                bundle.get("applicationType") as ApplicationType? ?: throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("applicationStep")) {
                throw IllegalArgumentException("Required argument \"applicationStep\" is missing and does not have an android:defaultValue")
            }
            val applicationStep = bundle.getString("applicationStep")
                ?: throw IllegalArgumentException("Argument \"applicationStep\" is marked as non-null but was passed a null value.")
            // getLong returns 0 for an absent key, so presence is checked first. A primitive long
            // needs no null check.
            if (!bundle.containsKey("applicationId")) {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }

            return FragmentApplicationDetailsArgs(
                applicationType,
                applicationStep,
                bundle.getLong("applicationId")
            )
        }
    }
}
