/*
 * Holds three required JSON fields: a Long location id and two strings.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookAppointmentRequest(
    val locationId: Long,
    val slot: String,
    val visitDate: String,
)
