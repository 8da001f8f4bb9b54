/*
 * Describes an appointment location with English and optional Arabic names, a capacity and a slot
 * window; both timestamps default to null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AppointmentLocationResponse(
    val creationTimestamp: Date? = null,
    val updateTimestamp: Date? = null,
    val id: Long,
    val locationId: Long,
    val locationNameEn: String,
    val locationNameAr: String?,
    val capacity: Int,
    val slotWindow: Int,
)
