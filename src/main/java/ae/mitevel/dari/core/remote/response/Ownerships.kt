/*
 * Holds one owner record read from JSON; only ownerID is required, and two body properties derive
 * an identity number and a company flag.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ownerships(
    val ownerID: Long,
    val ownerNameEn: String?,
    val ownerNameAr: String?,
    val nationalityEn: String?,
    val nationalityAr: String?,
    val ownerShare: Double?,
    val ownershipMethodEn: String?,
    val ownershipMethodAr: String?,
    val eidNumber: String?,
    val eIDNumber: String?,
    val rightHoldTypeEn: String?,
    val rightHoldTypeAr: String?,
    val moiUnifiedNumber: String?,
    val archiveNumber: String?,
    val priority: Int?,
    val remarks: String?,
    val chamberAndIndustryNumber: String?,
    val licenseNumber: String?,
    val fileNumber: String?,
    val ownerTypes: String?,
    val ownerType: Int?,
    val email: String?,
    val phone: String?,
    val nationalityType: Int?,
    val licenseSource: String?,
) {
    /**
     * This is computed once at construction and falls back to eIDNumber only when eidNumber is
     * null, so an empty eidNumber is kept as it is.
     */
    val eid = eidNumber ?: eIDNumber
    /**
     * For example, a blank eidNumber with licenseNumber "" gives true, because only a null
     * licenseNumber fails the test.
     */
    val isCompany: Boolean
        get() = eidNumber.isNullOrBlank() && licenseNumber != null
}
