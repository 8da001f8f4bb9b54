/*
 * Rebuilds the booking screen's four required navigation arguments from a Bundle. fromBundle reads
 * the keys in declaration order and throws IllegalArgumentException at the first one that is
 * absent or holds null, so a partly filled bundle never produces an instance. The two object-typed
 * arguments are fetched untyped and cast. Their class must be Parcelable or Serializable,
 * otherwise an UnsupportedOperationException is thrown whether or not the value is present.
 */
package ae.mitevel.dari.features.appointment.book

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.appointment.location.AppointmentLocation

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * Carries the values as a NavArgs data class, so instances compare by value and can be copied.
 */
data class FragmentBookAppointmentArgs(
    val applicationId: Long,
    val applicationType: ApplicationType,
    val currentApplicationStep: String,
    val location: AppointmentLocation,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentBookAppointmentArgs {
            // Setting the class loader first lets the bundle unparcel the app's own Parcelable
            // types. Without it the object-typed reads below can fail with a class-not-found
            // error.
            bundle.classLoader = FragmentBookAppointmentArgs::class.java.classLoader
            val applicationId: Long
            if (bundle.containsKey("applicationId")) {
                // getLong returns a primitive, so only key presence is checked. A value stored
                // under this key with another type reads as 0.
                applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val applicationType: ApplicationType
            if (bundle.containsKey("applicationType")) {
                // The check is made against the class, not the stored value, so it gives the same
                // result on every call. A stored value of the wrong type passes it and then fails
                // the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationType::class.java)
                ) {
                    applicationType = bundle.get("applicationType") as ApplicationType?
                        ?: throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        ApplicationType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            val currentApplicationStep: String
            if (bundle.containsKey("currentApplicationStep")) {
                // getString also returns null when the stored value is not a String, so that case
                // is reported as a null argument too.
                currentApplicationStep =
                    bundle.getString("currentApplicationStep") ?: throw IllegalArgumentException(
                        "Argument \"currentApplicationStep\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException("Required argument \"currentApplicationStep\" is missing and does not have an android:defaultValue")
            }
            val location: AppointmentLocation
            if (bundle.containsKey("location")) {
                // Same class check and cast as for applicationType, applied to
                // AppointmentLocation.
                if (Parcelable::class.java.isAssignableFrom(AppointmentLocation::class.java) ||
                    Serializable::class.java.isAssignableFrom(AppointmentLocation::class.java)
                ) {
                    location = bundle.get("location") as AppointmentLocation?
                        ?: throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        AppointmentLocation::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all four reads have succeeded.
            return FragmentBookAppointmentArgs(
                applicationId,
                applicationType,
                currentApplicationStep,
                location
            )
        }
    }
}
