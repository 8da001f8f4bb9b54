/*
 * Holds one waiver application record read from JSON by a generated Moshi adapter. Only
 * applicationId is required and non-null. When their keys are absent, paymentDone defaults to true
 * and happinessMeter and initiator default to false.
 */
package ae.mitevel.dari.core.remote.response.waiverMusataha

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ApplicationDetails(
    val applicationId: Long,
    val applicationNumber: String?,
    val applicationStatus: String?,
    val plotID: Long?,
    val canCancel: Boolean?,
    val initiatorName: String?,
    val initiatorNameAr: String?,
    val initiatorUserId: Long?,
    val progressStatus: String?,
    val registrationDate: Date?,
    val rejectionReason: RejectReason?,
    val workflowID: Long?,
    val paymentDone: Boolean? = true,
    val happinessMeter: Boolean? = false,
    val initiator: Boolean? = false
)
