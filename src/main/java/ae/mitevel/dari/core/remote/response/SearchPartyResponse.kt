/*
 * Holds a party's identity, contact, passport and nationality details. Every field is nullable and
 * has no renaming, so the generated adapter reads each one under its property name and accepts
 * absent keys.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SearchPartyResponse(
    val eid: String?,
    val unified: String?,
    val phoneNumber: String?,
    val email: String?,
    val userId: Long?,
    val nameEn: String?,
    val nameAr: String?,
    val nationalityId: Int?,
    val nationalityType: Int?,
    val passportNumber: String?,
    val passportIssueDate: Date?,
    val passportExpiryDate: Date?,
    val birthDate: Date?,
    val nationalityEn: String?,
    val nationalityAr: String?,
)
