/*
 * Defines the closed set of events for a payment summary screen, each carrying the values needed
 * to act on it: paying by wallet or card, cancelling an application, opening success, approval or
 * permit screens, downloading or opening documents, and showing property or party details. Events
 * with data are data classes, so two events with equal fields are equal; events without data are
 * single shared objects.
 */
package ae.mitevel.dari.features.payment.paymentsummary

import ae.mitevel.dari.commons.views.application.fragment.UIParty
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.request.PaymentServiceRequest
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.features.payment.status.SuccessScreenFields
import java.io.File

/**
 * Being sealed, a `when` expression over these events needs no else branch only if it lists every
 * subtype, so adding an event makes such expressions fail to compile until they handle it.
 */
sealed class PaymentSummaryEvent {
    /**
     * The wallet and card events carry the same request type, so only the subtype tells the
     * payment method apart.
     */
    data class CheckoutWithWallet(val paymentServiceRequest: PaymentServiceRequest) : PaymentSummaryEvent()
    data class CheckoutWithCard(val paymentServiceRequest: PaymentServiceRequest) : PaymentSummaryEvent()
    data class OpenCertificateConfirm(
        val applicationType: ApplicationType,
        val applicationId: Long,
        val propertyId: Long
    ) : PaymentSummaryEvent()

    object ShowCancelApplication : PaymentSummaryEvent()
    /**
     * When no status is passed, the cancellation uses REJECT.
     */
    data class CancelApplication(
        val applicationId: Long,
        val status: CancelApplicationStatus = CancelApplicationStatus.REJECT
    ) : PaymentSummaryEvent()

    /**
     * The application number may be null, but the step and fee are always present; the success
     * fields default to null.
     */
    data class OpenSuccessPaymentScreen(
        val applicationWorkflowKey: ApplicationType,
        val applicationID: Long,
        val applicationNumber: String?,
        val applicationStep: String,
        val serviceFee: Double,
        val successApplicationFields: SuccessScreenFields? = null
    ) : PaymentSummaryEvent()

    /**
     * The property id defaults to null, so this event can be created from the application type
     * alone.
     */
    data class InitCertificateApplication(
        val applicationType: ApplicationType,
        val propertyId: Long? = null
    ) : PaymentSummaryEvent()

    object Dismiss : PaymentSummaryEvent()
    data class OpenSuccessPermitScreen(
        val applicationTypeKey: ApplicationTypeKey,
        val applicationId: Long,
        val applicationNumber: String,
    ) : PaymentSummaryEvent()

    data class OpenSuccessApproveScreen(
        val applicationID: Long,
        val applicationType: ApplicationType,
        val applicationStep: String,
        val applicationApproveStatus: ApplicationApproveStatus
    ) : PaymentSummaryEvent()

    /**
     * Unlike RequestDocumentDownload, this event also carries an output path and the application
     * id.
     */
    data class DownloadDocument(
        val documentType: String,
        val documentSubType: String?,
        val outOutputPath: String,
        val documentName: String,
        val applicationID: Long,
        val documentId: Long
    ) : PaymentSummaryEvent()

    data class DownloadBrokerCertificate(
        val applicationWorkflowKey: ApplicationType,
        val applicationID: Long
    ) : PaymentSummaryEvent()

    data class OpenPDF(val file: File) : PaymentSummaryEvent()

    /**
     * Data class equality compares this list by its contents, so two events holding equal property
     * lists are equal.
     */
    data class OpenSelectedBuildingsDetails(val properties: List<PropertyEntity>) :
        PaymentSummaryEvent()

    data class ShowPropertyDetailsReview(
        val plotId: Long,
        val propertySystemType: PropertySystemType,
        val applicationNumber: String?
    ) : PaymentSummaryEvent()

    data class ShowListOfParties(val title: String, val parties: List<UIParty>) :
        PaymentSummaryEvent()

    data class ShowApplicationProperty(val applicationType: ApplicationType, val applicationId: Long) :
        PaymentSummaryEvent()

    /**
     * Holds only the document's identity and name, with no output path or application id.
     */
    data class RequestDocumentDownload(
        val documentType: String,
        val documentSubType: String?,
        val documentName: String,
        val documentId: Long
    ) : PaymentSummaryEvent()

    data class ConfirmPaymentSuccessForFullStackService(
        val applicationWorkflowKey: ApplicationType,
        val totalAmount: Double
    ) : PaymentSummaryEvent()

    data class LoadApplicationDetails(
        val applicationID: Long,
        val applicationWorkflowKey: ApplicationType,
    ) : PaymentSummaryEvent()
}
