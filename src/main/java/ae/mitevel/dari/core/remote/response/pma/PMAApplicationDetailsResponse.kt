/*
 * Carries one application's details parsed from a response; every property is nullable, so callers
 * must handle missing values, and dmtApprovalRequired is read from the key adminApprovalRequired.
 */
package ae.mitevel.dari.core.remote.response.pma

import ae.mitevel.dari.core.remote.response.RejectionReason
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The defaults true and false apply only when a caller omits those arguments.
 */
@JsonClass(generateAdapter = true)
data class PMAApplicationDetailsResponse(
    val applicationId: Long?,
    val applicationNumber: String?,
    val applicationStatus: String?,
    val canCancel: Boolean?,
    val initiator: Boolean?,
    val progressStatus: String?,
    val paymentDone: Boolean? = true,
    val happinessMeter: Boolean?= false,
    val creationDate: Date?,
    val initiatorName: String?,
    val initiatorNameAr: String?,
    val rejectionReason: RejectionReason?,
    @Json(name = "adminApprovalRequired")
    val dmtApprovalRequired: Boolean?,
    val initiatorEid: String?,
    val initiatorEmail: String?,
    val initiatorMobile: String?
)
