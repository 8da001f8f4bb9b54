/*
 * Defines the closed set of events for application review, where each subclass carries exactly the
 * ids, types and flags one action needs, from opening flows and dialogs to downloading documents
 * and changing an application's status. Cases that carry data are data classes, so instances
 * compare and hash by their constructor properties, while cases with nothing to carry are
 * singleton objects compared by identity. Because the base class is sealed, a `when` expression
 * over it can be exhaustive, and adding a case forces every such `when` without an else branch to
 * handle it before it compiles.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.commons.views.application.fragment.UIParty
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.features.payment.status.SuccessScreenFields
import java.io.File
import java.util.Date

/**
 * All subclasses are nested here, so a handler that matches on this type sees every possible event
 * in one place.
 */
sealed class ApplicationReviewEvent{
    data class ShowApplicationProperty(val applicationType: ApplicationType, val applicationId: Long):ApplicationReviewEvent()
    data class ShowBuildingUnit(val applicationType: ApplicationType, val applicationId: Long, val applicationUnitData: ApplicationUnitData) : ApplicationReviewEvent()
    data class LoadApplicationID(val applicationType: ApplicationType, val contractID: Long) : ApplicationReviewEvent()
    /**
     * Equality of this event follows java.io.File equality, which compares abstract pathnames, so
     * two events for the same path are equal even if they are different File instances.
     */
    data class OpenPDF(val file:File) : ApplicationReviewEvent()
    /**
     * List equality compares elements in order, so two events with the same title and the same
     * parties in the same order are equal.
     */
    data class ShowListOfParties(val title: String, val parties: List<UIParty>):ApplicationReviewEvent()
    /**
     * The content may be null, so whoever handles this event must cope with a missing appendix
     * while still receiving its index.
     */
    data class ShowAppendix(val content: AppendixData?, val index: Int):ApplicationReviewEvent()
    object CancelApplication : ApplicationReviewEvent()
    data class OpenSelectedBuildingsDetails(val properties: List<PropertyEntity>): ApplicationReviewEvent()
    data class ShowPropertyDetailsReview(val plotId: Long, val propertySystemType: PropertySystemType, val applicationNumber: String?): ApplicationReviewEvent()
    data class ShowPropertyDetailsForMortgageRelease(val propertyId: Long, val applicationId: Long): ApplicationReviewEvent()
    /**
     * Unlike RequestDocumentDownload, this case also carries the applicationID and an
     * outOutputPath, so it holds everything needed to name the target of a download;
     * documentSubType stays optional in both.
     */
    data class DownloadDocument(
        val documentType: String,
        val documentSubType: String?,
        val outOutputPath: String,
        val documentName: String,
        val applicationID: Long,
        val documentId: Long
    ) : ApplicationReviewEvent()

    /**
     * Carries the same document fields as DownloadDocument except the output path and application
     * id, so handling it cannot choose a file location from its own data.
     */
    data class RequestDocumentDownload(
        val documentType: String,
        val documentSubType: String?,
        val documentName: String,
        val documentId: Long,

        ) : ApplicationReviewEvent()

    data class OpenDRCFlow(val applicationId: Long) : ApplicationReviewEvent()
    data class OpenDRCExpertOpinionFlow(val applicationId: Long) : ApplicationReviewEvent()
    /**
     * The step is typed as ApplicationStep here, whereas most other events in this class pass the
     * step as a plain String.
     */
    data class OpenMortgageModificationFlow(
        val applicationID: Long,
        val applicationStep: ApplicationStep,
        val openFromReview: Boolean
    ) : ApplicationReviewEvent()

    data class OpenTerminateApplicationConfirmDialog(
        val applicationType: ApplicationType,
        val applicationStep: String,
        val isTerminator: Boolean
    ) : ApplicationReviewEvent()

    /**
     * approvalStatus comes after two defaulted parameters, so a positional call must also supply
     * successScreenFields and commonApplicationDetails; a named argument lets callers leave both
     * as null.
     */
    data class ReturnOrRejectApplication(
        val applicationType: ApplicationType,
        val applicationID: Long,
        val applicationStep: String,
        val isOwner: Boolean,
        val isTerminator: Boolean,
        val successScreenFields: SuccessScreenFields? = null,
        val commonApplicationDetails: CommonApplicationDetails? = null,
        val approvalStatus: ApplicationApproveStatus
    ) : ApplicationReviewEvent()

    /**
     * openFromReviewMaker defaults to false, so callers that omit it get the non-maker variant of
     * this event.
     */
    data class OpenEditReleaseMortgageBankFlow(
        val applicationType: ApplicationType,
        val applicationId: Long,
        val openFromReviewMaker: Boolean = false
    ) : ApplicationReviewEvent()

    data class OpenEditValuationCertificate(
        val applicationType: ApplicationType,
        val applicationId: Long
    ) : ApplicationReviewEvent()

    data class OpenEditMortgageBankFlow(
        val applicationType: ApplicationType,
        val applicationId: Long
    ) : ApplicationReviewEvent()

    data class OpenEditMortgageOwnerFlow(
        val applicationType: ApplicationType,
        val applicationId: Long,
        val propertyId: Long
    ) : ApplicationReviewEvent()

    data class OpenUpdateProfileService(
        val applicationType: ApplicationType,
        val applicationId: Long
    ) : ApplicationReviewEvent()

    /**
     * successScreenFields and applicationNumber default to null, so a caller may build this event
     * with only the id, accept flag, type, step and approval status.
     */
    data class OpenSuccessAcceptedApplication(
        val applicationID: Long,
        val isAccept: Boolean,
        val applicationType: ApplicationType,
        val applicationStep: String,
        val applicationApproveStatus: ApplicationApproveStatus,
        val successScreenFields: SuccessScreenFields? = null,
        val applicationNumber: String? = null,
    ) : ApplicationReviewEvent()

    data class OpenConfirmAcceptApplicationDialog(
        val applicationType: ApplicationType,
        val secondPartyApprovalRequired: Boolean,
        val showLowIncomePledge: Boolean
    ) : ApplicationReviewEvent()

    data class OpenCancelContractConfirmDialog(
        val applicationType: ApplicationType,
        val applicationStep: String
    ) : ApplicationReviewEvent()

    /**
     * Its data matches OpenCloseContractOptionsDialog in content, with the fields in a different
     * order, so construct it with named arguments to avoid swapping applicationId with other
     * values.
     */
    data class OpenCloseContractConfirmDialog(
        val applicationType: ApplicationType,
        val applicationStep: String,
        val expiredMoreThanDaysConstraint: Boolean,
        val applicationId: Long,
        val applicationNumber: String
    ) : ApplicationReviewEvent()

    data class OpenCloseContractOptionsDialog(
        val applicationID: Long,
        val applicationNumber: String,
        val applicationType: ApplicationType,
        val applicationStep: String,
        val expiredMoreThanDaysConstraint: Boolean
    ) : ApplicationReviewEvent()

    /**
     * Only the id and the step as a String are carried, with no application type.
     */
    data class InitCloseContract(val applicationID: Long, val applicationStep: String) : ApplicationReviewEvent()

    data class CancelContract(
        val applicationType: ApplicationType,
        val applicationID: Long,
        val contractCancellationDate: String
    ) : ApplicationReviewEvent()

    /**
     * status defaults to CancelApplicationStatus.REJECT, so CancelWithRejection(id) equals
     * CancelWithRejection(id, CancelApplicationStatus.REJECT).
     */
    data class CancelWithRejection(
        val applicationId: Long,
        val status: CancelApplicationStatus = CancelApplicationStatus.REJECT
    ) : ApplicationReviewEvent()

    data class AcceptApplication(
        val applicationType: ApplicationType,
        val applicationId: Long
    ) : ApplicationReviewEvent()

    data class LoadApplicationReview(
        val applicationID: Long
    ): ApplicationReviewEvent()

    data class EditMusatahaWaiver(val applicationID: Long, val propertyId: Long) :  ApplicationReviewEvent()

    /**
     * propertiesIds is compared element by element, so the same ids in a different order give an
     * event that is not equal.
     */
    data class EditLeaseApplication(
        val applicationId: Long,
        val applicationType: ApplicationType,
        val propertiesIds: List<Long>,
        val leaseUnitSelectionType: LeaseUnitType
    ) : ApplicationReviewEvent()

    data class EditSellApplication(
        val applicationId: Long,
        val propertyId: Long
    ): ApplicationReviewEvent()

    /**
     * propertyID defaults to null for contracts not tied to one property, and outOutputPath is the
     * only field that RequestDownloadContract lacks.
     */
    data class DownloadContract(
        val applicationId: Long,
        val outOutputPath: String,
        val documentType: GeneratedDocumentType,
        val propertyID: Long? = null
    ) : ApplicationReviewEvent()

    data class OpenRegisterCompanyFlow(
        val applicationID: Long,
        val applicationType: ApplicationType
    ) : ApplicationReviewEvent()

    data class OpenMusatahaRegistrationFlow(
        val applicationId: Long
    ) : ApplicationReviewEvent()

    data class OpenAddEmployeeFlow(
        val applicationID: Long,
        val isAdminReview: Boolean
    ) : ApplicationReviewEvent()

    /**
     * The same five fields appear in ResubmitApplicationClosure, with commonApplicationDetails
     * optional in both, so code that turns one into the other can copy them directly.
     */
    data class OpenClosureDocument(
        val applicationID: Long,
        val applicationType: ApplicationType,
        val applicationNumber: String,
        val applicationStep: String,
        val commonApplicationDetails: CommonApplicationDetails? = null,
    ) : ApplicationReviewEvent()

    /**
     * Mirrors DownloadContract without outOutputPath, with propertyID optional as there.
     */
    data class RequestDownloadContract(
        val applicationId: Long,
        val documentType: GeneratedDocumentType,
        val propertyID: Long? = null
    ) : ApplicationReviewEvent()

    /**
     * Both document fields are nullable here, unlike DownloadDocument, where documentType is
     * required.
     */
    data class DownloadPaymentReceipt(
        val applicationID: Long,
        val documentType: String?,
        val documentSubType: String?,
        val outOutputPath: String
    ) : ApplicationReviewEvent()
    /**
     * Matches DownloadPaymentReceipt except for the missing outOutputPath; note the id property is
     * spelled applicationId here and applicationID there, which matters for named arguments.
     */
    data class RequestDownloadReceipt(
        val applicationId: Long,
        val documentType: String?,
        val documentSubType: String?
    ) : ApplicationReviewEvent()

    data class OpenPaymentSummary(
        val applicationId: Long,
        val applicationType: ApplicationType,
        val applicationStep: ApplicationStep,
    ) : ApplicationReviewEvent()

    /**
     * This and the singleton objects that follow carry no data, so every use refers to the same
     * instance and they can be matched with `is` or with equality.
     */
    object ToHomeWithClearTask : ApplicationReviewEvent()
    object LogScreenViewDetailsEvent : ApplicationReviewEvent()
    object GoToProperties : ApplicationReviewEvent()
    object Dismiss : ApplicationReviewEvent()

    data class EditPma(val applicationId: Long,val applicationType: ApplicationType) : ApplicationReviewEvent()
    /**
     * The id here is a contractId, not an application id, unlike the neighbouring PMA edit events.
     */
    data class StartPMAAmendmentRenewal(val contractId: Long,val applicationType: ApplicationType) : ApplicationReviewEvent()
    data class EditPmaCancellation(val applicationId: Long) : ApplicationReviewEvent()
    data class SubmitTerminatePOAContract(val applicationId: Long) : ApplicationReviewEvent()
    data class EditLongLeaseToMusataha(val applicationID: Long,val propertyId: Long,val applicationType: ApplicationType) : ApplicationReviewEvent()
    object OpenCancelConfirmDialog : ApplicationReviewEvent()
    object ShowCancelOrDraftDialog : ApplicationReviewEvent()
    data class OnEditPOA(val applicationId: Long) : ApplicationReviewEvent()
    data class ResubmitApplicationCancel(val applicationID: Long,val applicationType: ApplicationType) : ApplicationReviewEvent()
    /**
     * Carries the same data as OpenClosureDocument, with commonApplicationDetails defaulting to
     * null.
     */
    data class ResubmitApplicationClosure(
        val applicationID: Long,
        val applicationType: ApplicationType,
        val applicationNumber: String,
        val applicationStep: String,
        val commonApplicationDetails: CommonApplicationDetails? = null,
    ): ApplicationReviewEvent()
    data class ShowPMACanceledSuccessScreen(val applicationID: Long) : ApplicationReviewEvent()
    /**
     * Both dates default to null, so the dialog may be requested without a contract start, a
     * contract end or either.
     */
    data class ShowTerminateDateDialog(
        val applicationType: ApplicationType,
        val applicationStep: String,
        val contractStartDate: Date? = null,
        val contractEndDate: Date? = null,
    ): ApplicationReviewEvent()
}
