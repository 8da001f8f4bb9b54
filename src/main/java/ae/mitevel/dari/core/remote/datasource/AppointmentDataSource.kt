/*
 * Lists appointment locations and their slots, books a slot and lists an application's
 * appointments. Each of the four methods passes its call to getResult, inherited from
 * BaseDataSource.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.BookAppointmentRequest
import ae.mitevel.dari.core.remote.service.AppointmentService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class AppointmentDataSource(
    val service: AppointmentService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun fetchAppointmentLocations() = getResult {
        service.fetchAppointmentLocations()
    }

    suspend fun fetchLocationSlots(locationId: Long) = getResult {
        service.fetchLocationSlots(locationId)
    }

    /**
     * The booking details are sent in a request body, while the application ID is passed to the
     * service separately.
     */
    suspend fun bookAppointment(
        applicationId: Long,
        locationId: Long,
        date: String,
        slotId: String
    ) = getResult {
        // The constructor order is location, slot, then date, which differs from the method's
        // parameter order of date before slot.
        service.bookAppointment(
            applicationId,
            BookAppointmentRequest(
                locationId,
                slotId,
                date
            )
        )
    }

    /**
     * Returns getResult's wrapped response for this application's appointments.
     */
    suspend fun fetchAppointmentsByApplication(applicationId: Long) = getResult {
        service.fetchAppointmentsByApplication(applicationId)
    }
}
