/*
 * Holds a representative's identity and contact details decoded from JSON. Every property is
 * nullable, so absent or null keys become null.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi codegen builds this class's adapter. Unlike the owner response it has no ownerId or
 * licenseNumber, and userId is declared first.
 */
@JsonClass(generateAdapter = true)
data class RepresentativeResponse(
    @Json(name = "userId") val userId: Long?,
    @Json(name = "nameEn") val nameEn: String?,
    @Json(name = "nameAr") val nameAr: String?,
    @Json(name = "nationalityEn") val nationalityEn: String?,
    @Json(name = "nationalityAr") val nationalityAr: String?,
    @Json(name = "nationalityType") val nationalityType: Int?,
    @Json(name = "passportIssueDate") val passportIssueDate: Date?,
    @Json(name = "passportExpiryDate") val passportExpiryDate: Date?,
    @Json(name = "birthDate") val birthDate: Date?,
    @Json(name = "email") val email: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "eid") val eid: String?,
    @Json(name = "unified") val unified: String?
)
