/*
 * Checks AppointmentDataSource over HTTP against a fresh StubServer, signed in as the store's
 * first user. The single test takes the first location, its first day and that day's first slot,
 * and books that slot for several applications. It then reads the slots and bookings back. Because
 * the day, slot and location come from the server's own lists, the test needs no fixed ids beyond
 * the application numbers.
 */
package server

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.AppointmentDataSource
import ae.mitevel.dari.core.utils.getMoshiObject
import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/** The app's appointment data source against the stand-in: locations, day slots and booking. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeRoutesTest {

    private val server = StubServer()
    private val token = server.store.issueToken(server.store.users.first()["userId"] as Long)["access_token"]
    private val appointments = AppointmentDataSource(
        Retrofit.Builder().baseUrl(server.start())
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build().create(),
        getMoshiObject(), MutableStateFlow(SingleEvent(-1L)),
    )

    @After
    fun stop() = server.stop()

    private fun <T> Result<T>.ok() = (this as? Result.Success)?.data ?: throw AssertionError("$this")

    @Test
    fun bookedSlotReadsBackAndFillsUp() = runBlocking {
        val location = appointments.fetchAppointmentLocations().ok()!!.result!!.first()
        val day = appointments.fetchLocationSlots(location.locationId).ok()!!.result!!.first()
        // The booking call takes the day as text. Locale.US keeps the digits ASCII whatever the
        // device locale is.
        val date = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.visitDate)
        val slot = day.slots.first().slotTime

        // Capacity 2: two applications take the slot, the third is refused.
        val booked = appointments.bookAppointment(1L, location.locationId, date, slot).ok()!!.result!!
        // Start time and location are joined into one string, so a mismatch in either one shows
        // both in the failure.
        assertEquals("$slot/${location.locationId}", "${booked.startTime}/${booked.locationId}")
        appointments.bookAppointment(2L, location.locationId, date, slot).ok()
        assertTrue(appointments.bookAppointment(3L, location.locationId, date, slot) is Result.Error)

        val after = appointments.fetchLocationSlots(location.locationId).ok()!!.result!!.first()
        assertEquals("BOOKED", after.slots.first().status)
        // Only the booked slot changes; the next slot of the same day stays open.
        assertEquals("AVAILABLE", after.slots[1].status)
        // Application 1's booking can be found again by its application id.
        assertEquals(slot, appointments.fetchAppointmentsByApplication(1L).ok()!!.result!!.single().startTime)
    }
}
