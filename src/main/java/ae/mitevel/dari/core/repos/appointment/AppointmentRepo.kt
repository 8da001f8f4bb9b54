/*
 * Declares the appointment repository: listing locations, looking up slots for one location,
 * booking, and fetching details for an application, each returned as a LiveData of Result for
 * observers.
 */
package ae.mitevel.dari.core.repos.appointment

import ae.mitevel.dari.core.remote.response.Appointment
import ae.mitevel.dari.core.local.entity.BookAppointmentDetails
import ae.mitevel.dari.core.remote.response.BookedAppointment
import ae.mitevel.dari.core.remote.response.AppointmentLocationResponse
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData

interface AppointmentRepo {
    fun fetchAppointmentLocations(): LiveData<Result<List<AppointmentLocationResponse>>>
    fun fetchLocationSlots(locationID: Long): LiveData<Result<List<Appointment>>>
    /**
     * visitDate and slot travel as plain strings, unlike the typed ids.
     */
    fun bookAppointment(applicationID: Long, locationID: Long, visitDate: String, slot: String): LiveData<Result<BookedAppointment>>
    fun fetchAppointmentDetails(
        applicationID: Long
    ): LiveData<Result<BookAppointmentDetails>>
}
