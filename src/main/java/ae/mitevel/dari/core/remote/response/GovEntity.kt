/*
 * Response model whose @Json names repeat each property name, so JSON keys match the Kotlin names;
 * all six fields are nullable.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GovEntity(
    @Json(name = "companyEmail") val companyEmail: String?,
    @Json(name = "companyId") val companyId: Long?,
    @Json(name = "companyNameAr") val companyNameAr: String?,
    @Json(name = "companyNameEn") val companyNameEn: String?,
    @Json(name = "mobileNumber") val mobileNumber: String?,
    @Json(name = "tradeLicenseNumber") val tradeLicenseNumber: String?
)
