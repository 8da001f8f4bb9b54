/*
 * Holds one party's contract record as decoded from JSON by Moshi, with names and nationality in
 * Arabic and English, identity, passport and contact fields, and flags for editing mobile and
 * email. Every property is nullable, so a key that is absent or sent as null leaves that property
 * null.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MusatahContractDetails(
    @Json(name = "contractDetail") val contractDetails: ContractDetail?,
    @Json(name = "eid") val eid: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "licenseNumber") val licenseNumber: String?,
    @Json(name = "mobile") val mobile: String?,
    @Json(name = "nameAr") val nameAr: String?,
    @Json(name = "nameEn") val nameEn: String?,
    @Json(name = "nationalityAr") val nationalityAr: String?,
    @Json(name = "nationalityEn") val nationalityEn: String?,
    @Json(name = "ownerType") val ownerType: String?,
    @Json(name = "musatahaUserId") val musatahaUserId: Long?,
    @Json(name = "canEditMobile") val canEditMobile: Boolean?,
    @Json(name = "canEditEmail") val canEditEmail: Boolean?,
    @Json(name = "isResidentUser") val isResidentUser: Boolean?,
    @Json(name = "passportNo") val passportNo: String?,
    @Json(name = "passportIssueDate") val passportIssueDate: Date?,
    @Json(name = "passportExpDate") val passportExpDate: Date?
)
