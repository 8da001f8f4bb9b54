/*
 * Converts sell-application review responses into SellApplicationReview entities, and each party
 * response into a Party. Every En/Ar field pair collapses into one value picked by getTextByLocal
 * according to isArabic, while the other fields are copied unchanged. The review mapper calls the
 * party mapper on each element of party with the same isArabic, so parties and review share one
 * language.
 */
package ae.mitevel.dari.commons.ui.mapper

import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.core.local.entity.approval.SellApplicationReview
import ae.mitevel.dari.core.remote.response.Party
import ae.mitevel.dari.core.remote.response.PartyResponse
import ae.mitevel.dari.core.remote.response.SellApplicationReviewResponse

/**
 * Only applicationTypeName and applicationStatus are forced non-null with orEmpty; the initiator,
 * admin, auditor, approver, hodName and current-assignee names keep whatever getTextByLocal
 * returns, which may be null. The ?.map keeps a null party as null parties and an empty list as an
 * empty list. documents is always set to null here, whatever the response holds.
 */
fun SellApplicationReviewResponse.toUI(isArabic: Boolean) = SellApplicationReview(
    applicationId = this.applicationId,
    applicationInstanceID = this.applicationInstanceID,
    applicationType = this.applicationType,
    referenceNumber = this.referenceNumber,
    workflowID = this.workflowID,
    plotID = this.plotID,
    transactionAmount = this.transactionAmount,
    totalSellingPercentage = this.totalSellingPercentage,
    contractDate = this.contractDate,
    evaluationAmount = this.evaluationAmount,
    saleAmount = this.saleAmount,
    registrationDate = this.registrationDate,
    highPriority = this.highPriority,
    applicationTypeName = getTextByLocal(this.applicationTypeEn, this.applicationTypeAr, isArabic).orEmpty(),
    applicationStatusID = this.applicationStatusID,
    applicationStatus = getTextByLocal(this.applicationStatusEn, this.applicationStatusAr, isArabic).orEmpty(),
    parties = this.party?.map { it.toUI(isArabic) },
    documents = null,
    notes = this.notes,
    paymentMethodType = this.paymentMethodType,
    paidBy = this.paidBy,
    applicationAdminStatus = this.applicationAdminStatus,
    currentAssignee = this.currentAssignee,
    initiatorAdminUserId = this.initiatorAdminUserId,
    initiatorAdminName = getTextByLocal(this.initiatorAdminNameEn, this.initiatorAdminNameAr, isArabic),
    initiatorName = getTextByLocal(this.initiatorNameEn, this.initiatorNameAr, isArabic),
    initiatorEid = this.initiatorEid,
    initiatorUnifiedNo = this.initiatorUnifiedNo,
    auditorId = this.auditorId,
    auditorName = getTextByLocal(this.auditorNameEn, this.auditorNameAr, isArabic),
    approverId = this.approverId,
    approverName = getTextByLocal(this.approverNameEn, this.approverNameAr, isArabic),
    hodId = this.hodId,
    hodName = getTextByLocal(this.hodNameEn, this.hodNameAr, isArabic),
    currentAssigneeId = this.currentAssigneeId,
    currentAssigneeName = getTextByLocal(this.currentAssigneeNameEn, this.currentAssigneeNameAr, isArabic),
    rejectionReason = rejectionReason
)

/**
 * name receives whichever name isArabic selects, English when it is false, and it falls back to
 * "", so it is never null.
 */
fun PartyResponse.toUI(isArabic: Boolean) = Party(
    partyID = this.partyID,
    partyType = this.partyType,
    sharePercentage = this.sharePercentage,
    priorityValue = this.priorityValue,
    modelState = this.modelState,
    entityTypeID = this.entityTypeID,
    name = getTextByLocal(this.nameEn, this.nameAr, isArabic).orEmpty(),
    approvedDate = this.approvedDate,
    approved = this.approved,
    rejectionDate = this.rejectionDate,
    rejectionReason = this.rejectionReason,
    ownerId = this.ownerId
)
