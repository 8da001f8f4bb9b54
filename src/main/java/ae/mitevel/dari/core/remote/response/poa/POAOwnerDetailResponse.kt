/*
 * Holds one owner's details decoded from a JSON response. Every property is nullable, so a key
 * that is missing or null in the payload leaves its field null instead of failing the parse.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * generateAdapter makes Moshi codegen build the adapter, and each Json name pins the key on the
 * wire, so renaming a property does not change the JSON.
 */
@JsonClass(generateAdapter = true)
data class POAOwnerDetailResponse(
   @Json(name = "nameEn") val nameEn: String?,
   @Json(name = "nameAr") val nameAr: String?,
   @Json(name = "ownerId") val ownerId: Long?,
   @Json(name = "email") val email: String?,
   @Json(name = "phoneNumber") val phoneNumber: String?,
   @Json(name = "eid") val eid: String?,
   @Json(name = "userId") val userId: Long?,
   @Json(name = "unified") val unified: String?,
   @Json(name = "nationalityEn") val nationalityEn: String?,
   @Json(name = "nationalityAr") val nationalityAr: String?,
   @Json(name = "nationalityType") val nationalityType: Int?,
   @Json(name = "passportIssueDate") val passportIssueDate: Date?,
   @Json(name = "passportExpiryDate") val passportExpiryDate: Date?,
   @Json(name = "birthDate") val birthDate: Date?,
   @Json(name = "licenseNumber") val licenseNumber: String?
)
