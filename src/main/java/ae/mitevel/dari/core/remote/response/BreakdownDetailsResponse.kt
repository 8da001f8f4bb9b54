/*
 * Holds breakdown details read from JSON. Every field is nullable, and the JSON key "type" maps to
 * breakdownType.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BreakdownDetailsResponse(
    val usageType: String?,
    @Json(name = "type") val breakdownType: String?,
    val area: Double?,
)
