/*
 * Holds one dispute user type read from JSON: a required id, optional Arabic and English names,
 * and an optional categoryId.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisputeUserTypeResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "nameAr") val nameAr: String?,
    @Json(name = "nameEn") val nameEn: String?,
    @Json(name = "categoryId") val categoryId: Long?
)
