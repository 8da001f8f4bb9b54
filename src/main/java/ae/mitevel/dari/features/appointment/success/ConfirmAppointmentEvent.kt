/*
 * Events for the appointment confirmation screen. ConfirmAppointmentViewModel acts only on
 * LoadAppointmentDetails, which it posts itself with the application ID when it is created.
 */
package ae.mitevel.dari.features.appointment.success

import ae.mitevel.dari.core.local.entity.BookAppointmentDetails

sealed class ConfirmAppointmentEvent {
    object Dismiss : ConfirmAppointmentEvent()
    object OpenApplications : ConfirmAppointmentEvent()
    data class LoadAppointmentDetails(val applicationID: Long) : ConfirmAppointmentEvent()
    data class AddEventToCalendar(val appointmentDetails: BookAppointmentDetails?) : ConfirmAppointmentEvent()
}
