/*
 * Closed set of events exchanged in the contract approval and payment status flow, so a when over
 * it can cover every case without an else branch. Object cases are singletons carrying no data,
 * while data classes carry the identifiers, file, text or feedback needed to act on them and
 * compare by value, so two events with equal fields are equal.
 */
package ae.mitevel.dari.features.payment.status

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.remote.request.HappinessMeterReviewData

import java.io.File

sealed class ContractApprovalEvent {
    object OnContractLoaded : ContractApprovalEvent()
    /**
     * Holds only the document type, whereas DownloadDocument below also carries the application ID
     * and an output path.
     */
    data class RequestDocumentDownload(val documentType: GeneratedDocumentType) : ContractApprovalEvent()
    data class ShowHappinessMeterDialog(val applicationType: ApplicationType) : ContractApprovalEvent()
    data class ShowEtisalatBanner(val applicationID: Long, val tenantNameEn: String, val tenantNameAr: String) : ContractApprovalEvent()
    data class DownloadDocument(val documentType: GeneratedDocumentType, val applicationID: Long, val outOutputPath: String) : ContractApprovalEvent()
    data class OpenPDF(val file: File) : ContractApprovalEvent()
    data class PostFeedback(val happinessMeterReviewData: HappinessMeterReviewData) : ContractApprovalEvent()
    data class FetchPaymentReceipt(val applicationID: Long) : ContractApprovalEvent()
    object GoToApplications : ContractApprovalEvent()
    object SuccessFeedback : ContractApprovalEvent()
    object Dismiss : ContractApprovalEvent()
    data class CopyTextToClipboard(val text: String) : ContractApprovalEvent()
    data class LoadApplicationReview(val applicationID: Long) : ContractApprovalEvent()
    data class DeleteAllPendingTasks(val applicationID: Long) : ContractApprovalEvent()
    data class OpenShoryReferralLink(val isEnglish: Boolean) : ContractApprovalEvent()
    /**
     * Callers that pass only a contract ID get LeaseTerminateByCourt as the application type.
     */
    data class TerminateByCourt(val contractID: Long, val applicationType: ApplicationType = LeaseTerminateByCourt) : ContractApprovalEvent()
}
