/*
 * Carries a second-party company record decoded from JSON by a Moshi-generated adapter.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Keys nameEn and nameAr fill companyName and companyNameAr; every field is nullable.
 */
@JsonClass(generateAdapter = true)
data class PMASecondPartyCompanyResponse(
    val tradeLicenseNo: String?,
    @Json(name = "nameEn") val companyName: String?,
    @Json(name = "nameAr") val companyNameAr: String?,
    val phone: String?,
    val email: String?,
    val rejectionDate: Date?,
    val approved: Boolean?,
    val approvalDate: Date?,
    val rejectionReason: String?,
)
