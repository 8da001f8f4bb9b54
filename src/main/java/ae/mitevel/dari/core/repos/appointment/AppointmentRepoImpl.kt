/*
 * Serves appointment data straight from AppointmentDataSource through networkOnlyLiveData, passing
 * each call a fetch lambda and a lambda that maps the response's result field. The list calls map
 * a null result to an empty list. Details chain two requests, appointments then locations, and
 * merge them into one BookAppointmentDetails.
 */
package ae.mitevel.dari.core.repos.appointment

import ae.mitevel.dari.core.remote.response.Appointment
import ae.mitevel.dari.core.local.entity.BookAppointmentDetails
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.AppointmentDataSource
import ae.mitevel.dari.core.remote.response.AppointmentLocationResponse
import ae.mitevel.dari.core.remote.response.BookedAppointment
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import androidx.lifecycle.LiveData
import java.util.Date
import javax.inject.Inject

class AppointmentRepoImpl @Inject constructor(private val remote: AppointmentDataSource) : AppointmentRepo {

    override fun fetchAppointmentLocations(): LiveData<Result<List<AppointmentLocationResponse>>> = networkOnlyLiveData(
        { remote.fetchAppointmentLocations() },
        { it.result ?: emptyList() }
    )

    override fun fetchLocationSlots(locationID: Long): LiveData<Result<List<Appointment>>> = networkOnlyLiveData(
        { remote.fetchLocationSlots(locationID) },
        { it.result ?: emptyList() }
    )

    /**
     * The result must be present: a successful response with a null result throws
     * NullPointerException inside the mapper.
     */
    override fun bookAppointment(applicationID: Long, locationID: Long, visitDate: String, slot: String): LiveData<Result<BookedAppointment>> = networkOnlyLiveData(
        { remote.bookAppointment(applicationID, locationID, visitDate, slot) },
        { it.result!! }
    )

    override fun fetchAppointmentDetails(
        applicationID: Long
    ): LiveData<Result<BookAppointmentDetails>> = networkOnlyLiveData(
        {
            val appointmentResult = remote.fetchAppointmentsByApplication(applicationID)
            // Locations are fetched only after the appointment request succeeds; on failure the
            // whole call yields Result.error() and no second request is made.
            if (appointmentResult is Result.Success) {
                Result.success(
                    appointmentResult to remote.fetchAppointmentLocations()
                )
            } else {
                Result.error()
            }
        },
        { (appointmentResponse, locationsResponse) ->
            val appointment: BookedAppointment? = appointmentResponse.data.result?.firstOrNull()
            // A failed locations request does not fail the call; it only leaves the location names
            // empty.
            val locations = (locationsResponse as? Result.Success)?.data?.result
            // Only the first booked appointment is used; with none, this lookup can match only a
            // location whose id is null.
            val location: AppointmentLocationResponse? = locations?.find { it.locationId == appointment?.locationId }

            // Missing fields fall back to defaults: -1 for the ids, the current time for the visit
            // date, and "" for the times. For example, an appointment at location 7, when no
            // location 7 is listed, gives locationNameEn "" and locationNameAr null.
            BookAppointmentDetails(
                applicationID = appointment?.applicationId ?: -1,
                locationID = appointment?.locationId ?: -1,
                visitDate = appointment?.visitDate ?: Date(),
                startTime = appointment?.startTime ?: "",
                endTime = appointment?.endTime ?: "",
                locationNameEn = location?.locationNameEn ?: "",
                locationNameAr = location?.locationNameAr
            )
        }
    )
}
