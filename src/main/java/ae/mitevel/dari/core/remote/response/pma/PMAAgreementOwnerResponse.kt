/*
 * Holds one owner entry of a PMA agreement as decoded from JSON, with Arabic and English variants
 * of most display texts, and derives from its identity fields whether the owner counts as a
 * company. Every property is nullable, so a key absent from the response leaves its property null
 * instead of failing the decode.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PMAAgreementOwnerResponse(
    @Json(name = "companyId")
    val companyId: Long?,
    @Json(name = "eidOrUnified")
    val eidOrUnified: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "nationalityAr")
    val nationalityAr: String?,
    @Json(name = "nationalityEn")
    val nationalityEn: String?,
    @Json(name = "ownerNameAr")
    val ownerNameAr: String?,
    @Json(name = "ownerNameEn")
    val ownerNameEn: String?,
    @Json(name = "ownerShare")
    val ownerShare: Double?,
    @Json(name = "ownershipMethodAr")
    val ownershipMethodAr: String?,
    @Json(name = "ownershipMethodEn")
    val ownershipMethodEn: String?,
    @Json(name = "partyType")
    val partyType: String?,
    @Json(name = "phoneNumber")
    val phoneNumber: String?,
    @Json(name = "rightHoldTypeAr")
    val rightHoldTypeAr: String?,
    @Json(name = "rightHoldTypeEn")
    val rightHoldTypeEn: String?,
    @Json(name = "tradeLicenseNumber")
    val tradeLicenseNumber: String?,
    @Json(name = "unifiedNumber")
    val unifiedNumber: String?,
    @Json(name = "userId")
    val userId: Long?,
    val rejectionReason: String? = null
) {
    /**
     * - If eidOrUnified is NOT blank → individual
     * - If eidOrUnified IS blank AND tradeLicenseNumber is not null → company
     */
    fun isCompany(): Boolean {
        // A non-null trade license number, even an empty one, is enough once eidOrUnified is null,
        // empty or whitespace: eidOrUnified = " " with tradeLicenseNumber = "" returns true, while
        // both null returns false, and any non-blank eidOrUnified returns false whatever the
        // license holds.
        return eidOrUnified.isNullOrBlank() && tradeLicenseNumber != null
    }
}
