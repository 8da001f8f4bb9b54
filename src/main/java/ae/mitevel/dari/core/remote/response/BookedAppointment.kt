/*
 * A booked visit with required ids, date and time strings, and nullable status and window.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BookedAppointment(
    val applicationId: Long,
    val locationId: Long,
    val visitDate: Date,
    val startTime: String,
    val endTime: String,
    val status: String?,
    val window: Int?
)
