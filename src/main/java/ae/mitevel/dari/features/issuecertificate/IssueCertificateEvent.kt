/*
 * Lists the one-off actions of the issue-certificate screen. These are requesting and performing
 * document or receipt downloads, loading certificate details, going to applications, opening a PDF
 * or referral link, showing the happiness-meter dialog, posting its feedback and dismissing.
 * Because the class is sealed, a when over it can cover every case without an else branch.
 */
package ae.mitevel.dari.features.issuecertificate

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.request.HappinessMeterReviewData
import java.io.File

sealed class IssueCertificateEvent {

    object RequestDocumentDownload : IssueCertificateEvent()

    data class DownloadDocument(
        val applicationID: Long,
        val outOutputPath: String,
        val documentName: String
    ) : IssueCertificateEvent()

    object RequestReceiptDownload : IssueCertificateEvent()

    /**
     * A receipt is identified by a document type and subtype pair, while a document is identified
     * by a single name.
     */
    @Suppress("LongParameterList")
    data class DownloadReceipt(
        val applicationID: Long,
        val outOutputPath: String,
        val documentType: String,
        val documentSubType: String
    ) : IssueCertificateEvent()


    object GoToApplications : IssueCertificateEvent()

    data class LoadCertificateDetails(val applicationID: Long) : IssueCertificateEvent()

    data class ShowHappinessMeterDialog(val applicationType: ApplicationType) : IssueCertificateEvent()

    data class PostFeedback(
        val happinessMeterReviewData: HappinessMeterReviewData
    ) : IssueCertificateEvent()

    data class OpenPDF(
        val file: File
    ) : IssueCertificateEvent()

    data class OpenShoryReferralLink(val isEnglish: Boolean) : IssueCertificateEvent()
    object SuccessFeedback : IssueCertificateEvent()

    object Dismiss : IssueCertificateEvent()
}
