/*
 * Holds the employee details sent in a request, with one nullable value per field, and asks Moshi
 * to create its JSON adapter.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(
    generateAdapter = true
)
/**
 * Every property defaults to null, so a caller can set only the fields it has.
 */
data class AddEmployeeDetails(
    val eid: String? = null,
    val unified: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val userId: Long? = null,
    val nameEn: String? = null,
    val nameAr: String? = null,
    val nationalityId: Int? = null,
    val nationalityType: Int? = null,
    val passportNumber: String? = null,
    val passportIssueDate: Date? = null,
    val passportExpiryDate: Date? = null,
    val birthDate: Date? = null,
    val nationalityEn: String? = null,
    val nationalityAr: String? = null,
    val userRole: String? = null,
)
