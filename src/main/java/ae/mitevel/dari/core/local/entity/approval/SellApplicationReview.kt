/*
 * Holds one sell application under review as a read-only value: its identifiers, workflow and
 * status codes, amounts, dates, parties and uploaded documents, the initiator, auditor, approver,
 * hod and assignee details, and any rejection reason. Nullable properties may be absent.
 */
package ae.mitevel.dari.core.local.entity.approval

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.Party
import ae.mitevel.dari.core.remote.response.RejectionReason
import java.util.Date

/**
 * Equality, hashCode, toString and copy are generated from every constructor property, so the
 * party and document lists are compared through their own equals. Copy is shallow, so the copy
 * shares the same Date and list instances with the original.
 */
data class SellApplicationReview(
    val applicationId: Long,
    val applicationInstanceID: Long,
    val applicationType: String,
    val referenceNumber: String,
    val workflowID: Int,
    val plotID: Long,
    val transactionAmount: Double,
    val totalSellingPercentage: Double?,
    val contractDate: Date?,
    val evaluationAmount: Double?,
    val saleAmount: Double?,
    val registrationDate: Date?,
    val highPriority: Boolean,
    val applicationTypeName: String,
    val applicationStatusID: Int,
    val applicationStatus: String,
    val parties: List<Party>?,
    val documents: List<DocumentUploadResponse>?,
    val notes: String?,
    val paymentMethodType: String?,
    val paidBy: String?,
    val applicationAdminStatus: String?,
    val currentAssignee: String?,
    val initiatorAdminUserId: Long?,
    val initiatorAdminName: String?,
    val initiatorName: String?,
    val initiatorEid: String?,
    val initiatorUnifiedNo: String?,
    val auditorId: Long?,
    val auditorName: String?,
    val approverId: Long?,
    val approverName: String?,
    val hodId: Long?,
    val hodName: String?,
    val currentAssigneeId: Long?,
    val currentAssigneeName: String?,
    val rejectionReason:RejectionReason?,
)
