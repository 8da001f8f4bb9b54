/*
 * Describes one party as read from JSON, with every field nullable; three properties take their
 * values from differently named keys: tradeLicenseNo, eidNumberOrUnified and phone.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PMAParty(
    val companyId: Long?,
    val userId: Long?,
    @Json(name = "tradeLicenseNo")
    val licenseNumber: String?,
    @Json(name = "eidNumberOrUnified")
    val emiratesID: String?,
    val nameEn: String?,
    val nameAr: String?,
    @Json(name = "phone")
    val mobileNo: String?,
    val email: String?,
    val nationalityEn: String?,
    val nationalityAr: String?,
    val partyType: String?,
)
