/*
 * Holds a representative's identity and contact details from JSON, all nullable. The two EID dates
 * are java.util.Date, which requires a Date adapter on the Moshi instance.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class FetchedRepresentativeResponse(
    val eid: String?,
    val userId: Long?,
    val eidExpiryDate: Date?,
    val eidIssueDate: Date?,
    val email: String?,
    val nameAr: String?,
    val nameEn: String?,
    val nationalityAr: String?,
    val nationalityEn: String?,
    val phoneNumber: String?
)
