/*
 * Holds one location lookup record: a municipality, district and community, each with an ID plus
 * Arabic and English names, all nullable.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationLookUpResponse(
    val municipalityID: Long?,
    val municipalityNameAr: String?,
    val municipalityNameEn: String?,
    val districtID: Long?,
    val districtNameAr: String?,
    val districtNameEn: String?,
    val communityID: Long?,
    val communityNameAr: String?,
    val communityNameEn: String?
)
