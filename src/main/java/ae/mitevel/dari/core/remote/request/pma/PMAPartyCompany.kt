/*
 * Carries five nullable company strings for Moshi. The license property is read and written under
 * a shorter JSON key given by @Json.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PMAPartyCompany(
    @Json(name = "tradeLicenseNo") val tradeLicenseNumber: String?,
    val nameEn: String?,
    val nameAr : String?,
    val email: String?,
    val phone: String?
)
