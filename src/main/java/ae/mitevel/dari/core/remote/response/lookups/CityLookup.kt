/*
 * A city with its id, optional Arabic and English names and emirate id, each bound to a JSON key
 * by @Json.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityLookup(
    @Json(name = "cityId") val id: Long,
    @Json(name = "cityNameAr") val nameAr: String?,
    @Json(name = "cityNameEn") val nameEn: String?,
    @Json(name = "emirateId") val emirateId: Long
)
