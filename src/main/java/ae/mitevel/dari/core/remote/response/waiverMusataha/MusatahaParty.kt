/*
 * Describes a party with the owner's identity fields plus share percentage, transaction share,
 * names and a rejection reason.
 */
package ae.mitevel.dari.core.remote.response.waiverMusataha

import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so keys missing from the JSON decode to null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class MusatahaParty(
    val userId: Long?,
    val companyId: Long?,
    val eid: String?,
    val tradeLicenseNo: String?,
    val sharePercentage: Double?,
    val transactionShare: Double?,
    val nameEn: String?,
    val nameAr: String?,
    val rejectionReason: String?,
)
