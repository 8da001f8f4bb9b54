/*
 * Holds one representative's identity, contact and passport details, with every property nullable.
 * The annotation asks Moshi's code generator for its JSON adapter.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RepresentativeDetailsResponse(
    val eid: String?,
    val userId: Long?,
    val passportIssueDate: Date?,
    val passportExpiryDate: Date?,
    val email: String?,
    val nameAr: String?,
    val nameEn: String?,
    val nationalityAr: String?,
    val nationalityEn: String?,
    val phoneNumber: String?,
    val representativeType: String?,
)
