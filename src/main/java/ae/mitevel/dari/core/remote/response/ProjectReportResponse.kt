/*
 * Describes one project report, with every field nullable and reportId and report read into id and
 * url.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ProjectReportResponse(
    @Json(name = "reportId") val id: Long?,
    @Json(name = "report") val url: String?,
    @Json(name = "date") val date: Date?,
    @Json(name = "requestedBy") val requestedBy: String?,
    @Json(name = "inspectionCompany") val inspectionCompany: String?,
    @Json(name = "images") val images: List<String>?
)
