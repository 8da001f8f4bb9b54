/*
 * Describes one notification with six required fields; the JSON key corelationType fills the
 * property correctionType.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notification(
    val image: String,
    val type: String,
    val notificationId: String,
    val corelationId: String,
    val description: String,
    @Json(name = "corelationType") val correctionType: CorelationTypeResponse
)
