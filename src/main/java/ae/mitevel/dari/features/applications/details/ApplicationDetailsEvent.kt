/*
 * Declares the closed set of events on the application details screen, each a subtype of one
 * sealed class that carries only the values it needs. Events without a payload are singleton
 * objects, while the rest are data classes that compare by value. Most document downloads come in
 * pairs: a Request variant without a destination, and a matching variant that adds outOutputPath.
 * Several events give default values to optional fields, so those fields may be left out when an
 * event is built.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.commons.views.application.fragment.UIParty
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.request.HappinessMeterReviewData
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus

import java.io.File

/**
 * Every subtype is nested here, so a Kotlin `when` expression over an event must cover each one,
 * or else provide an else branch.
 */
sealed class ApplicationDetailsEvent {
    data class LoadApplicationDetails(val applicationID: Long) : ApplicationDetailsEvent()
    /**
     * As an object, Dismiss has exactly one instance and no fields, so two Dismiss events are
     * always the same reference.
     */
    object Dismiss : ApplicationDetailsEvent()
    /**
     * Equality and hashCode come from the File value, so two OpenPDF events for equal File objects
     * compare equal.
     */
    data class OpenPDF(val file:File) : ApplicationDetailsEvent()
    data class OpenSelectedBuildingsDetails(val properties: List<PropertyEntity>) : ApplicationDetailsEvent()

    data class CancelApplication(val applicationId: Long, val status: CancelApplicationStatus) : ApplicationDetailsEvent()

    data class OnEditPOA(val applicationId: Long) : ApplicationDetailsEvent()

    /**
     * The type allows content to be null, and index is passed along without any range check here.
     */
    data class ShowAppendix(val content: AppendixData?, val index: Int): ApplicationDetailsEvent()
    data class ShowBuildingUnit(
        val applicationType: ApplicationType,
        val applicationId: Long,
        val applicationUnitData: ApplicationUnitData
    ): ApplicationDetailsEvent()

    data class ShowDownloadAndViewUnitDialog(val plotId: Long, val field: ApplicationField): ApplicationDetailsEvent()

    data class PostFeedback(val happinessMeterReviewData: HappinessMeterReviewData) : ApplicationDetailsEvent()
    /**
     * SuccessFeedback is also a single instance with no payload, unlike PostFeedback above, which
     * carries the review data.
     */
    object SuccessFeedback : ApplicationDetailsEvent()
    data class ShowHappinessMeterDialog(val applicationType: ApplicationType) : ApplicationDetailsEvent()

    data class ShowCancelApplicationConfirmationDialog(val applicationId: Long) : ApplicationDetailsEvent()
    /**
     * This event matches RequestDownloadContract below, plus outOutputPath. In both, propertyID
     * defaults to null, so callers with no property can leave it out.
     */
    data class DownloadContract(val applicationId: Long, val outOutputPath: String, val documentType: GeneratedDocumentType, val propertyID: Long? = null) : ApplicationDetailsEvent()
    data class RequestDownloadContract(val applicationId: Long, val documentType: GeneratedDocumentType, val propertyID: Long? = null) : ApplicationDetailsEvent()
    /**
     * RequestDownloadPermit and DownloadPermit differ only by outOutputPath, and the QR code pair
     * that follows uses the same shape.
     */
    data class RequestDownloadPermit(val applicationType: ApplicationType, val applicationId: Long, val documentName:String) : ApplicationDetailsEvent()
    data class DownloadPermit(val applicationType: ApplicationType, val applicationId: Long, val outOutputPath: String, val documentName:String) : ApplicationDetailsEvent()
    data class RequestDownloadQRCode(val applicationType: ApplicationType, val applicationId: Long,val documentName:String) : ApplicationDetailsEvent()
    data class DownloadQRCode(val applicationType: ApplicationType, val applicationId: Long, val outOutputPath: String,val documentName:String) : ApplicationDetailsEvent()
    /**
     * Here documentType and documentSubType may both be null. In RequestDocumentDownload only the
     * subtype may be null.
     */
    data class RequestDownloadReceipt(val applicationId: Long, val documentType: String?, val documentSubType: String?) : ApplicationDetailsEvent()
    data class DownloadPaymentReceipt(val applicationID: Long, val documentType: String?, val documentSubType: String?, val outOutputPath: String) : ApplicationDetailsEvent()
    /**
     * This request carries no application id, while its counterpart DownloadDocument adds both
     * applicationID and outOutputPath.
     */
    data class RequestDocumentDownload(val documentType: String, val documentSubType: String?,val documentName: String, val documentId: Long) : ApplicationDetailsEvent()
    data class DownloadDocument(val documentType: String, val documentSubType: String?, val outOutputPath: String,val documentName: String, val applicationID: Long, val documentId: Long) : ApplicationDetailsEvent()

    data class ShowApplicationProperty(
        val applicationType: ApplicationType,
        val applicationId: Long
    ) : ApplicationDetailsEvent()

    data class ShowPropertyDetailsForMortgageRelease(
        val propertyId: Long,
        val applicationId: Long
    ) : ApplicationDetailsEvent()

    /**
     * Only applicationNumber may be null here; plotId and propertySystemType are always present.
     */
    data class ShowPropertyDetailsReview(
        val plotId: Long,
        val propertySystemType: PropertySystemType,
        val applicationNumber: String?
    ) : ApplicationDetailsEvent()

    data class OpenApplicationReview(
        val applicationId: Long,
        val applicationType: ApplicationType,
        val applicationStep: ApplicationStep
    ) : ApplicationDetailsEvent()


    /**
     * applicationStep is a plain String here, whereas OpenApplicationReview and OpenPaymentSummary
     * take an ApplicationStep value.
     */
    data class OpenSuccessApproveScreen(
        val applicationID: Long,
        val applicationType: ApplicationType,
        val applicationStep:String,
        val applicationApproveStatus: ApplicationApproveStatus
    ) : ApplicationDetailsEvent()

    /**
     * The type places no limit on parties, so an empty list is valid, and the list is held as
     * given.
     */
    data class ShowListOfParties(
        val title: String,
        val parties: List<UIParty>
    ) : ApplicationDetailsEvent()


    data class OpenEditMortgageBankFlow(
        val applicationType: ApplicationType,
        val applicationId: Long,
    ) : ApplicationDetailsEvent()


    /**
     * bankMakerFlow defaults to false, so OpenEditReleaseMortgage(type, id) creates an event with
     * bankMakerFlow == false.
     */
    data class OpenEditReleaseMortgage(
        val applicationType: ApplicationType,
        val applicationId: Long,
        val bankMakerFlow: Boolean = false
    ) : ApplicationDetailsEvent()

    data class OpenEtisalatSelection(
        val applicationId: Long,
        val tenantNameEn: String,
        val tenantNameAr: String,
    ) : ApplicationDetailsEvent()

    data class OpenValuationCertificateFlow(
        val applicationId: Long,
        val applicationType: ApplicationType
    ) : ApplicationDetailsEvent()

    data class OpenMusatahaRegistrationFlow(val applicationId: Long) : ApplicationDetailsEvent()

    /**
     * If applicationStep is omitted, it is ApplicationStep.DMT_REJECT. isSharedPremiseNumber can
     * hold three states (true, false or null) and is null when left out.
     */
    data class OpenContractClosureUploadDocument(
        val applicationId: Long,
        val applicationType: ApplicationType,
        val applicationStep: ApplicationStep = ApplicationStep.DMT_REJECT,
        val applicationNumber: String?,
        val isSharedPremiseNumber: Boolean? = null
    ) : ApplicationDetailsEvent()

    data class OpenCertificateConfirmation(
        val applicationId: Long,
        val applicationType: ApplicationType,
        val propertyId: Long
    ) : ApplicationDetailsEvent()

    /**
     * This event carries only the application type, with no application id.
     */
    data class OpenDownloadLicence(
        val applicationType: ApplicationType,
    ) : ApplicationDetailsEvent()

    data class OpenPaymentSummary(
        val applicationId: Long,
        val applicationType: ApplicationType,
        val applicationStep: ApplicationStep
    ) : ApplicationDetailsEvent()

    /**
     * If applicationStep is omitted, it becomes ApplicationStep.APPOINTMENT_BOOKING, so
     * StartAppointmentBookingFlow(id, type) is enough to build the event.
     */
    data class StartAppointmentBookingFlow(
        val applicationId: Long,
        val applicationType: ApplicationType,
        val applicationStep: ApplicationStep = ApplicationStep.APPOINTMENT_BOOKING
    ) : ApplicationDetailsEvent()
}
