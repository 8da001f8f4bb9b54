/*
 * Events the location screen posts: dismissing, loading the list, or opening the booking screen
 * with the chosen location and its application.
 */
package ae.mitevel.dari.features.appointment.location

import ae.mitevel.dari.core.local.entity.application.ApplicationType

sealed class AppointmentLocationEvent {
    object Dismiss : AppointmentLocationEvent()
    object LoadLocations : AppointmentLocationEvent()
    data class OpenMakeAppointmentScreen(
        val applicationTypeKey: ApplicationType,
        val applicationID: Long,
        val currentApplicationStep: String,
        val appointmentLocation: AppointmentLocation,
    ) : AppointmentLocationEvent()
}
