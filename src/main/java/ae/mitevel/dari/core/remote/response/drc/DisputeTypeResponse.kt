/*
 * Holds one dispute type read from JSON, where the keys typeAr and typeEn fill nameAr and nameEn.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisputeTypeResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "typeAr") val nameAr: String?,
    @Json(name = "typeEn") val nameEn: String?
)
