/*
 * Defines the events that flow through the booking view model. LoadSlots and BookAppointment start
 * repository calls there, while OpenPaymentSummary, SelectDay and Dismiss start no work and only
 * pass through.
 */
package ae.mitevel.dari.features.appointment.book

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.response.Appointment
import ae.mitevel.dari.features.appointment.location.AppointmentLocation

sealed class BookAppointmentEvent {
    data class LoadSlots(val appointmentLocation: AppointmentLocation) : BookAppointmentEvent()
    data class BookAppointment(
        val applicationId: Long,
        val locationId: Long,
        val visitDate: String,
        val visitSlot: String,
    ) : BookAppointmentEvent()

    data class OpenPaymentSummary(
        val applicationWorkflowKey: ApplicationType,
        val applicationId: Long,
        val currentApplicationStep: String,
    ) : BookAppointmentEvent()

    data class SelectDay(val appointment: Appointment) : BookAppointmentEvent()
    /**
     * Dismiss carries no data, so it is a singleton object.
     */
    object Dismiss : BookAppointmentEvent()
}
