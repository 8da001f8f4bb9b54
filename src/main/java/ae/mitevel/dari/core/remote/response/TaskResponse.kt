/*
 * Holds one task from the API. initiatorNameEn maps to the JSON key initiatorName, and only
 * applicationNumber, both names and startDate may be null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TaskResponse(
    val id: Long,
    val applicationId: Long,
    val applicationType: String,
    val applicationNumber: String?,
    val type: String,
    val status: String,
    @Json(name = "initiatorName") val initiatorNameEn: String?,
    val initiatorNameAr: String?,
    val startDate: Date?,
)
