/*
 * Holds owner, identity and passport details tied to an application ID for JSON exchange through
 * Moshi. Two properties use JSON keys unlike their Kotlin names (id as ownerID, docsSubType as
 * subType), and nullable types mark the values that may be absent or null.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * With generateAdapter set, Moshi looks up AddOwnerRequestJsonAdapter by name, so non-null
 * properties here become required keys when reading.
 */
@JsonClass(generateAdapter = true)
data class AddOwnerRequest(
    @Json(name = "ownerID")
    val id: Long?,
    val applicationId: Long,
    @Json(name = "subType")
    val docsSubType: String,
    @Json(name = "emiratesID")
    val emiratesID: String,
    val unifiedNumber: String,
    val ownerNameAr: String?,
    val ownerNameEn: String?,
    val mobileNo: String?,
    val email: String?,
    val birthDate: Date?,
    val passportNumber: String,
    val passportIssueDate: Date?,
    val passportExpiryDate: Date?,
    val passportIssuePlace: String,
    val gender: Int,
    val nationalityId: Int,
    val nationalityType: Int,
    val nationalityAr: String?,
    val nationalityEn: String?,
    val titleId: Int,
    val nonLocalNationalNumber: String?,
    val familyNo: String?,
    val emirate: String?
)
