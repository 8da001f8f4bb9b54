/*
 * Retrofit endpoints for appointment booking: listing locations, fetching one location's slots by
 * its id, booking against an application id, and reading an application's booked appointments.
 * Each call suspends and returns the raw Retrofit Response with a nullable body type, so callers
 * check both HTTP success and null.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.BookAppointmentRequest
import ae.mitevel.dari.core.remote.response.Appointment
import ae.mitevel.dari.core.remote.response.AppointmentLocationResponse
import ae.mitevel.dari.core.remote.response.BookedAppointment
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AppointmentService {
    @GET("sale-service/api/v1/appointment/locations")
    suspend fun fetchAppointmentLocations(): Response<RemoteResponse<List<AppointmentLocationResponse>>?>

    @GET("sale-service/api/v1/appointment/slots/{locationId}")
    suspend fun fetchLocationSlots(@Path(value = "locationId") locationId: Long): Response<RemoteResponse<List<Appointment>>?>

    /**
     * The booking POST uses the same path as the GET below, so the application id decides which
     * appointments both calls touch.
     */
    @POST("sale-service/api/v1/appointment/{applicationId}")
    suspend fun bookAppointment(
        @Path(value = "applicationId") applicationId: Long,
        @Body bookAppointmentRequest: BookAppointmentRequest
    ): Response<RemoteResponse<BookedAppointment>?>

    @GET("sale-service/api/v1/appointment/{applicationId}")
    suspend fun fetchAppointmentsByApplication(
        @Path(value = "applicationId") applicationId: Long
    ): Response<RemoteResponse<List<BookedAppointment>>?>

    companion object
}
