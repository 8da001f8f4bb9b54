/*
 * A plain data holder whose fields are all nullable, so any key missing from the parsed JSON
 * leaves its property null.
 */
package ae.mitevel.dari.core.remote.response.permit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeveloperDetails(
    val companyId: Long?,
    val addressEn: String?,
    @Json(name = "registratonMuncipalityEn")
    val registrationMunicipalityEn: String?,
    @Json(name = "nameEn")
    val developerNameEn: String?,
    @Json(name = "nameAr")
    val developerNameAr: String?,
    @Json(name = "registratonMuncipalityAr")
    val registrationMunicipalityAr: String?,
    val addressAr: String?,
    val tradeLicenseNumber: String?,
    val registrationLicenseNumber: String?
)
