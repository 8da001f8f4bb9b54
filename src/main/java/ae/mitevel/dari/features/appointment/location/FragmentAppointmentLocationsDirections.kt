/*
 * Builds the navigation action that leads from the locations screen to the book-appointment
 * screen. The companion factory wraps the four values in FromLocationToBookAppointment. The
 * navigation component then reads actionId to choose the destination and arguments to get a Bundle
 * that holds those values. Every key written there must match the key the receiving screen reads.
 */
package ae.mitevel.dari.features.appointment.location

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class FragmentAppointmentLocationsDirections {
    /**
     * Immutable value holder: the Bundle is rebuilt from these fields each time arguments is read.
     */
    data class FromLocationToBookAppointment(
        val applicationId: Long,
        val applicationType: ApplicationType,
        val currentApplicationStep: String,
        val location: AppointmentLocation
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.from_location_to_book_appointment

        /**
         * Throws UnsupportedOperationException when read if ApplicationType or AppointmentLocation
         * is neither Parcelable nor Serializable.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType",
                        this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType",
                        this.applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Keys such as currentApplicationStep and applicationId use the same names that
                // FragmentAppointmentLocationsArgs reads.
                result.putString("currentApplicationStep", this.currentApplicationStep)
                if (Parcelable::class.java.isAssignableFrom(AppointmentLocation::class.java)) {
                    result.putParcelable("location", this.location as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AppointmentLocation::class.java)) {
                    result.putSerializable("location", this.location as Serializable)
                } else {
                    throw UnsupportedOperationException(AppointmentLocation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface rather than the concrete class, so callers only pass
         * it to navigation.
         */
        fun fromLocationToBookAppointment(
            applicationId: Long,
            applicationType: ApplicationType,
            currentApplicationStep: String,
            location: AppointmentLocation
        ): NavDirections = FromLocationToBookAppointment(applicationId, applicationType, currentApplicationStep, location)
    }
}
