/*
 * An owner record read from JSON. Most fields are nullable, but nationalityId, gender and
 * nationalityType are plain Int. The three Date fields need a Date adapter registered on the Moshi
 * instance, because Moshi has none built in.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SearchOwnerResponse(
    val id: Long?,
    val nameAr: String?,
    val nameEn: String?,
    val passportNumber: String?,
    val passportIssueDate: Date?,
    val passportExpiryDate: Date?,
    val unifiedNumber: String?,
    val eid: String?,
    val birthDate: Date?,
    val nationalityId: Int,
    val mobileNumber: String?,
    val nationalityEn: String?,
    val nationalityAr: String?,
    val email: String?,
    val passportIssuePlace: String?,
    val gender: Int,
    val familyBookNumber: String?,
    val nonLocalNationalNumber: String?,
    val nationalityType: Int,
    val titleId: Int?,
    val emirate: String?,
)
