/*
 * Holds the three navigation arguments for the appointment-locations screen and rebuilds them from
 * a Bundle. fromBundle reads the keys in a fixed order and throws IllegalArgumentException as soon
 * as one is absent or a non-null argument holds null. So any instance it returns has all three
 * values. AppointmentLocationsViewModelFactory reads these values through navArgs when it builds
 * the view model.
 */
package ae.mitevel.dari.features.appointment.location

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FragmentAppointmentLocationsArgs(
    val applicationId: Long,
    val applicationTypeKey: ApplicationTypeKey,
    val currentApplicationStep: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentAppointmentLocationsArgs {
            // Setting the class loader first lets the Bundle unmarshal app-defined Parcelable or
            // Serializable values, such as the ApplicationTypeKey read below.
            bundle.classLoader = FragmentAppointmentLocationsArgs::class.java.classLoader
            val __applicationId: Long
            if (bundle.containsKey("applicationId")) {
                // getLong returns 0 for a missing key, so the containsKey check above is what
                // separates a real 0 from an absent argument.
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __applicationTypeKey: ApplicationTypeKey?
            if (bundle.containsKey("applicationTypeKey")) {
                // The check is on the class, not on the value, so a key that is present still
                // fails with UnsupportedOperationException if ApplicationTypeKey is neither
                // Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) || Serializable::class.java.isAssignableFrom(
                        ApplicationTypeKey::class.java)) {
                    __applicationTypeKey = bundle.get("applicationTypeKey") as ApplicationTypeKey?
                } else {
                    throw UnsupportedOperationException(ApplicationTypeKey::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__applicationTypeKey == null) {
                    throw IllegalArgumentException("Argument \"applicationTypeKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationTypeKey\" is missing and does not have an android:defaultValue")
            }
            val __currentApplicationStep: String?
            if (bundle.containsKey("currentApplicationStep")) {
                // getString returns null both for a missing key and for a stored null, so only the
                // null check below decides; the key is already known to be present.
                __currentApplicationStep = bundle.getString("currentApplicationStep")
                if (__currentApplicationStep == null) {
                    throw IllegalArgumentException("Argument \"currentApplicationStep\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentApplicationStep\" is missing and does not have an android:defaultValue")
            }
            return FragmentAppointmentLocationsArgs(__applicationId, __applicationTypeKey,
                __currentApplicationStep)
        }
    }
}
