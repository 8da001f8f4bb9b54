/*
 * Holds one owner entry that Moshi decodes from JSON or encodes back to JSON, using the adapter
 * that is paired with it.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null except eidOrUnified, which has no default, so each caller must pass
 * it, even as null.
 */
@JsonClass(generateAdapter = true)
data class Owner(
    val rejectionReason: String? = null,
    val initiator: Boolean? = null,
    val partyType: String? = null,
    val ownerNameEn: String? = null,
    val ownerNameAr: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val eidOrUnified: String?,
    val tradeLicenseNumber: String? = null,
    val nationalityEn: String? = null,
    val nationalityAr: String? = null,
    val userId: String? = null,
    val companyId: Long? = null,
    val ownerId: Long? = null,
    val ownerShare: Double? = null,
    val rightHoldTypeEn: String? = null
)
