/*
 * Holds a party's nationality: an id, the nationalityConst value, and English and Arabic names
 * read from the nationalityNameE and nationalityNameA keys.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class POAPartyNationalityResponse(
    @Json(name = "id") val id: Long?,
    @Json(name = "nationalityConst") val nationalityConst: String?,
    @Json(name = "nationalityNameE") val nameEn: String?,
    @Json(name = "nationalityNameA") val nameAr: String?
)
