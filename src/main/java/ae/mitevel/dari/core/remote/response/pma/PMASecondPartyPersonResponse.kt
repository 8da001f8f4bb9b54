/*
 * Carries a second-party person record decoded from JSON by a Moshi-generated adapter.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only nameEn is non-null; the generated adapter throws when that key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class PMASecondPartyPersonResponse(
    val eidNumberOrUnified: String?,
    val nameEn: String,
    val nameAr: String?,
    val phone: String?,
    val email: String?,
    val rejectionReason: String?,
    val nationalityEn: String?,
    val nationalityAr: String?,
    val birthDate: Date?,
    val passportIssueDate: Date?,
    val passportExpiryDate: Date?,
)
