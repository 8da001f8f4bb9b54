/*
 * Holds one party of a POA as decoded from JSON. Every field is nullable, so any key missing from
 * the response just leaves its field null.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The three Date fields can only be decoded if a Date adapter is registered with Moshi.
 */
@JsonClass(generateAdapter = true)
data class POAPartyDetailResponse(
    val id: Long?,
    val companyEmail: String?,
    val nameEn: String?,
    val nameAr: String?,
    val licenseNumber: String?,
    val mobileNumber: String?,
    val poaPartyType: String?,
    val companyId: Long?,
    val eid: String?,
    val nationality: POAPartyNationalityResponse?,
    val birthDate: Date?,
    val passportIssueDate: Date?,
    val passportExpiryDate: Date?,
    val passportNumber: String?,
    val unifiedNo: String?,
    val email: String?,
    val userId: Long?,
    val canEditEmail: Boolean?,
    val canEditMobile: Boolean?
)
