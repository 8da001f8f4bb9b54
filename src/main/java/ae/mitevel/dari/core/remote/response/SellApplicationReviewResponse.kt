/*
 * Holds the review details of a sell application as decoded from JSON by Moshi. It groups the
 * amounts, the status in English and Arabic, the parties, and the people assigned to each review
 * role.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The generated adapter throws when a non-null field such as applicationId is absent or null.
 * paymentDone becomes true only when its key is absent, while an explicit null stays null. The
 * Date fields need a Date adapter added to the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class SellApplicationReviewResponse(
    val applicationId: Long,
    val applicationInstanceID: Long,
    val applicationType: String,
    val referenceNumber: String,
    val workflowID: Int,
    val plotID: Long,
    val transactionAmount: Double,
    val transactionFeePercent: Double?,
    val totalSellingPercentage : Double?,
    val contractDate: Date?,
    val evaluationAmount: Double?,
    val saleAmount: Double?,
    val registrationDate: Date?,
    val highPriority: Boolean,
    val applicationTypeEn: String,
    val applicationTypeAr: String?,
    val applicationStatusID: Int,
    val applicationStatusEn: String,
    val applicationStatusAr: String?,
    val party: List<PartyResponse>?,
    val notes: String?,
    val paymentMethodType: String?,
    val paidBy: String?,
    val applicationAdminStatus: String?,
    val currentAssignee: String?,
    val initiatorAdminUserId: Long?,
    val initiatorAdminNameEn: String?,
    val initiatorAdminNameAr: String?,
    val initiatorNameEn: String?,
    val initiatorNameAr: String?,
    val initiatorEid: String?,
    val initiatorUnifiedNo: String?,
    val auditorId: Long?,
    val auditorNameAr: String?,
    val auditorNameEn: String?,
    val approverId: Long?,
    val approverNameEn: String?,
    val approverNameAr: String?,
    val hodId: Long?,
    val hodNameEn: String?,
    val hodNameAr: String?,
    val currentAssigneeId: Long?,
    val currentAssigneeNameEn: String?,
    val currentAssigneeNameAr: String?,
    val rejectionReason: RejectionReason?,
    val contractNo: String?,
    val paymentDone: Boolean? = true,
    val acknowledgementDetail: AcknowledgementDetail?
)
