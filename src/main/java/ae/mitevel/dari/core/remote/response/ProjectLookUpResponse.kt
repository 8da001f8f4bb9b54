/*
 * Holds one project lookup entry, with its Arabic and English names read from the JSON keys nameAr
 * and nameEn.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectLookUpResponse(
    val projectId: Long?,
    @Json(name = "nameAr") val projectNameAr: String?,
    @Json(name = "nameEn") val projectNameEn: String?,
)
