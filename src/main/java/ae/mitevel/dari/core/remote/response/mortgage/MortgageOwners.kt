/*
 * Holds one owner entry as a data class whose properties are bound to JSON keys through @Json, and
 * which MortgageOwnersJsonAdapter reads and writes.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ownerID is the only non-null property, so decoding fails when ownerId is absent or null. phone,
 * eidNumber and licenseNumber are read from keys with different names.
 */
@JsonClass(generateAdapter = true)
data class MortgageOwners(
    @param:Json(name = "ownerId") val ownerID: Long,
    @param:Json(name = "userId") val userId: Long?,
    @param:Json(name = "companyId") val companyId: Long?,
    @param:Json(name = "ownerNameEn") val ownerNameEn: String?,
    @param:Json(name = "ownerNameAr") val ownerNameAr: String?,
    @param:Json(name = "email") val email: String?,
    @param:Json(name = "phoneNumber") val phone: String?,
    @param:Json(name = "eidOrUnified") val eidNumber: String?,
    @param:Json(name = "tradeLicenseNumber") val licenseNumber: String?,
    @param:Json(name = "nationalityEn") val nationalityEn: String?,
    @param:Json(name = "nationalityAr") val nationalityAr: String?,
    @param:Json(name = "rightHoldTypeEn") val rightHoldTypeEn: String?,
    @param:Json(name = "rightHoldTypeAr") val rightHoldTypeAr: String?,
    @param:Json(name = "ownerShare") val ownerShare: Double?,
    @param:Json(name = "rejectionReason") val rejectionReason: String?
)
