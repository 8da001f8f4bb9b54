/*
 * Moshi-serialised holder of ten nullable fields, seven strings and three dates, so any subset of
 * them may be absent when read or written.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class PMAPartyPerson(
    val eidNumberOrUnified: String?,
    val nameEn: String?,
    val nameAr: String?,
    val email: String?,
    val phone: String?,
    val nationalityEn: String?,
    val nationalityAr: String?,
    val birthDate: Date?,
    val passportIssueDate: Date?,
    val passportExpiryDate: Date?,
)
