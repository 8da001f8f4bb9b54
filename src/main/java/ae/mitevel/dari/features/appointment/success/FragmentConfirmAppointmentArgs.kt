/*
 * Holds the three required navigation arguments for the confirmation screen and rebuilds them from
 * a Bundle. fromBundle reads applicationId, applicationTypeKey and currentApplicationStep in that
 * order. It throws IllegalArgumentException at the first one that is missing or null, because none
 * of them has a default value.
 */
package ae.mitevel.dari.features.appointment.success

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * The arguments required for the navigation to
 * [ae.mitevel.dari.features.appointment.success.FragmentConfirmAppointment]
 *
 * @property applicationId the id of the application
 * @property applicationTypeKey the type of application
 * @property currentApplicationStep the current step of the application(defined in [ApplicationStep])
 * */
data class FragmentConfirmAppointmentArgs(
    val applicationId: Long,
    val applicationTypeKey: ApplicationTypeKey,
    val currentApplicationStep: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentConfirmAppointmentArgs {
            // The class loader is set so that Parcelable or Serializable values in the bundle can
            // be restored with this module's classes.
            bundle.classLoader = FragmentConfirmAppointmentArgs::class.java.classLoader
            val __applicationId : Long
            // The key is checked first because getLong returns 0 for an absent key, which could
            // not be told apart from a real id of 0.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __applicationTypeKey : ApplicationTypeKey?
            if (bundle.containsKey("applicationTypeKey")) {
                // The type must be Parcelable or Serializable to be read with bundle.get. Enums
                // pass because every Java enum is Serializable; any other type throws
                // UnsupportedOperationException even if the key is present.
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    __applicationTypeKey = bundle.get("applicationTypeKey") as ApplicationTypeKey?
                } else {
                    throw UnsupportedOperationException(ApplicationTypeKey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__applicationTypeKey == null) {
                    throw IllegalArgumentException("Argument \"applicationTypeKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationTypeKey\" is missing and does not have an android:defaultValue")
            }
            val __currentApplicationStep : String?
            if (bundle.containsKey("currentApplicationStep")) {
                // A key that is present but mapped to null is rejected just like a missing key.
                __currentApplicationStep = bundle.getString("currentApplicationStep")
                if (__currentApplicationStep == null) {
                    throw IllegalArgumentException("Argument \"currentApplicationStep\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentApplicationStep\" is missing and does not have an android:defaultValue")
            }
            return FragmentConfirmAppointmentArgs(__applicationId, __applicationTypeKey, __currentApplicationStep)
        }
    }
}
