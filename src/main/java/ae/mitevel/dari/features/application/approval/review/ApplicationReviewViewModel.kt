/*
 * Backs the application review screen: nearly every user action is turned into an
 * ApplicationReviewEvent written to _event, and the screen observes event, which wraps _event with
 * an ApplicationReviewEventHandler built from this ViewModel. Plain vars such as
 * applicationNumber, paymentReceipt, disputeCaseStatus and applicationProgressStatus are set from
 * outside and read only when an event is built. Role checks and contract details are asked of
 * applicationDetailsController each time. Document downloads take two steps: a
 * RequestDocumentDownload event first, then continueDownloadDocument adds the output folder and
 * emits DownloadDocument.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.features.application.review.R
import ae.mitevel.dari.commons.analytic.manager.AnalyticsConstants
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitField
import ae.mitevel.dari.core.local.entity.application.ButtonField
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.POATerminate
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.CONCEDED_CASE_LETTER
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.DROPPED_CASE_LETTER
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.INIT
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.RESOLVED_DISPUTE_LETTER
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.STRIKED_CASE_LETTER
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.UNKNOWN
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.UNRESOLVED_DISPUTE_LETTER
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeCaseStatus
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * applicationId and propertyID are plain constructor parameters rather than properties; they are
 * read only by the initializers below. applicationStep stays the raw string and is parsed with
 * ApplicationStep.getValue where a step constant is needed.
 */
class ApplicationReviewViewModel(
    val applicationDetailsController: ApplicationDetailsController,
    val applicationReviewRepo: ApplicationReviewRepo,
    val applicationRepo: ApplicationRepo,
    val taskRepo: TaskRepo,
    val applicationsRepo: ApplicationsRepo,
    val resourcesLoader: ResourcesLoader,
    val applicationsAnalytic: ApplicationsAnalytic,
    val applicationType: ApplicationType,
    applicationId: Long?,
    propertyID: Long?,
    val applicationStep: String,
    val openedFromTasks: Boolean,
) : ViewModel() {
    /**
     * When this is null, a PAYMENT_RECEIPT download request does nothing.
     */
    var paymentReceipt: DocumentUploadResponse? = null
    /**
     * Picks which dispute letter is downloaded; null falls to UNKNOWN.
     */
    var disputeCaseStatus: DisputeCaseStatus? = null
    /**
     * Dialog events fall back to an empty string while this is null.
     */
    var applicationNumber: String? = null
    var task: TaskUI? = null
    var propertyId: Long? = null
    /**
     * Starts from the review_application string, with an empty string as the default.
     */
    var toolbarTitle: String = resourcesLoader.getStringOrDefault(R.string.review_application, "")
    val taskReviewAnalyticsEvent = AnalyticsConstants.TaskReview.Event

    /**
     * Pairs the list of groups with a map from a String key to a list of fields.
     */
    val _groupsAndFields = MutableLiveData<Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>>()
    val groupsAndFields = _groupsAndFields

    val _state = SingleLiveData<ApplicationReviewViewState>()
    val state = _state

    /**
     * Holds the texts and visibility flags for the bottom buttons; hasLeftButton reads it.
     */
    val buttonTxtLiveData = MutableLiveData<ButtonTxt>()

    /**
     * Path of the last downloaded contract preview.
     */
    val mutablePdfFile = MutableLiveData<String>()

    /**
     * True only for the five listed types when the step parses to INIT. For example, LeaseCancel
     * at the INIT step gives true, while DRCRegistration at INIT gives false. dismiss uses it to
     * decide whether closing can leave at once.
     */
    val canInitService: Boolean =
        applicationType in arrayOf(
            LeaseClosure,
            LeaseTerminateByCourt,
            LeaseCancel,
            PMACancellation,
            POATerminate
        ) && ApplicationStep.getValue(applicationStep) == INIT

    var secondPartyApprovalRequired = true

    /**
     * Both visibility flags default to false, so a button shows only when the builder of this
     * value asks for it.
     */
    data class ButtonTxt(
        val leftBtnTxt: String,
        val rightBtnTxt: String,
        val leftButtonIsShowReturnAndReject: Boolean = false,
        val hasLeftButton: Boolean = false,
        val hasRightButton: Boolean = false
    )

    var applicationWorkflowStep: List<ApplicationHistoryStep>? = null
    /**
     * -1 marks an id that is not known yet; init uses it to choose which load event to post first.
     */
    var applicationID = applicationId ?: -1L
    /**
     * Stays UNKNOWN until set from outside; dismiss treats every value except DRAFT alike.
     */
    var applicationProgressStatus = ApplicationProgressStatus.UNKNOWN
    var applicationStatus = ApplicationStepStatus.UNKNOWN
    val _event = MutableLiveData<ApplicationReviewEvent>()
    /**
     * Every action method below only assigns _event.value; reacting to the event is left to
     * whatever observes this wrapper.
     */
    val event = _event.toSingleMediatorLiveData(
        ApplicationReviewEventHandler(this, applicationId)
    )

    init {
        // With no id, the id is looked up from the type and property, with a missing property sent
        // as 0; otherwise the review is loaded directly.
        if (applicationID == -1L)
            _event.value = ApplicationReviewEvent.LoadApplicationID(applicationType, propertyID ?: 0L)
        else
            _event.value = ApplicationReviewEvent.LoadApplicationReview(applicationID)
    }

    fun logScreenDetailsAndStatus(isSuccess: Boolean) {
        // Logs a "screen_view" task event with the given success flag.
        applicationDetailsController.logTaskEvents(applicationsAnalytic, "screen_view", isSuccess = isSuccess)
    }

    /**
     * Returns the event instead of posting it, so the caller decides when to send it. An expired
     * contract gets the options dialog with the flag set to true; otherwise the confirm dialog
     * opens at the INIT step with false.
     */
    fun checkLeaseClosureExpiredMoreThanAllowed(): ApplicationReviewEvent =
        if (applicationDetailsController.isExpiredMoreThan()) {
            ApplicationReviewEvent.OpenCloseContractOptionsDialog(
                applicationID,
                applicationNumber ?: "",
                applicationType,
                applicationStep,
                true
            )
        } else {
            ApplicationReviewEvent.OpenCloseContractConfirmDialog(
                applicationType,
                INIT.value,
                false,
                applicationID,
                applicationNumber ?: ""
            )
        }


    /**
     * Closes at once at the plaintiff approval step, or when the application is past draft and
     * cannot init a service. Otherwise the user is asked to cancel or keep a draft. For example, a
     * DRAFT application at any other step gets the dialog, and so does a non-draft LeaseClosure at
     * INIT, because canInitService is true there.
     */
    fun dismiss() {
        _event.value =
            if (applicationStep == ApplicationStep.PLAINTIFF_SUBMIT_APPROVAL.value
            || (applicationProgressStatus != ApplicationProgressStatus.DRAFT && !canInitService))
                ApplicationReviewEvent.Dismiss
            else
                ApplicationReviewEvent.ShowCancelOrDraftDialog
    }

    /**
     * Chooses the action by the runtime type of the field; a field of any other type does nothing.
     */
    fun onApplicationButtonClicked(field: ApplicationField, position: Int) {
        when (field) {
            is ApplicationUnitField,
            is AddUnitsField,
            is AddedBuildingsField -> {
                _event.value = ApplicationReviewEvent.ShowApplicationProperty(
                    applicationType,
                    applicationID
                )
            }

            is ApplicationDetailsField -> {
                // position must be a valid index into documents. A document's own applicationID
                // wins over the screen's id, and its propertyID goes through as it is.
                val data = field.documents[position]
                onDownloadContract(
                    data.type,
                    data.applicationID ?: applicationID,
                    data.propertyID
                )

            }

            is ButtonField -> {
                // Only the button keyed as the contract preview starts a download; other
                // ButtonField keys are ignored.
                if (field.key == KEY_CONTRACT_PREVIEW)
                    onDownloadContract(GeneratedDocumentType.CONTRACT_PREVIEW, applicationID)
            }
        }
    }

    fun onDownloadDocument(documentField: UploadedDocumentField, position: Int) {
        // Positions past the last name are ignored; subKey may be shorter than docNames.
        if (position > documentField.docNames.size - 1) return
        // For example, with three names and two sub keys, position 2 sends the third name with a
        // null subtype, and position 3 has already returned.
        _event.value = ApplicationReviewEvent.RequestDocumentDownload(
            documentId = documentField.documentId,
            documentType = documentField.key,
            documentSubType = documentField.subKey.getOrNull(position),
            documentName = documentField.docNames[position]
        )
    }

    fun showAppendix(field: AddedAppendixField, position: Int) {
        // getOrNull keeps an out-of-range position from throwing; the event then carries a null
        // value together with that position.
        _event.value = ApplicationReviewEvent.ShowAppendix(field.values.getOrNull(position), position)
    }

    fun openApplicationBuildingDetails(field: MultipleInputApplicationField<*>, position: Int) {
        // The value at position must be an ApplicationUnitData, or the cast throws, and the index
        // must be in range.
        val selectedUnit = field.values[position] as ApplicationUnitData
        _event.value = ApplicationReviewEvent.ShowBuildingUnit(applicationType, applicationID, selectedUnit)
    }

    /**
     * selectedUnitNum is read differently for each field type. Buildings match on a String
     * registration number, and the filtered list may be empty. Unit lists accept a numeric String
     * or a Long. Any other field accepts only a Long, so a String is ignored.
     */
    fun openUnitDetails(field: ApplicationField, selectedUnitNum: Any?) {
        when (field) {
            is AddedBuildingsField -> (selectedUnitNum as? String)?.let { selectedUnitId ->
                _event.value = ApplicationReviewEvent.OpenSelectedBuildingsDetails(
                    field.values.filter { it.buildingRegNum == selectedUnitId }
                )
            }
            is AddUnitsField -> ((selectedUnitNum as? String)?.toLongOrNull() ?: selectedUnitNum as? Long)?.let {
                // For example, "42" and 42L both open unit 42, while "abc" is neither a number nor
                // a Long, so nothing is posted.
                _event.value = ApplicationReviewEvent.ShowPropertyDetailsForMortgageRelease(it, applicationID)
            }
            else -> (selectedUnitNum as? Long)?.let { selectedUnitId ->
                _event.value = ApplicationReviewEvent.ShowPropertyDetailsReview(
                    selectedUnitId, PropertySystemType.TAWTHEEQ, applicationNumber
                )
            }
        }
    }

    override fun onCleared() {
        // Drops the repo's cached current application when the ViewModel is destroyed.
        applicationRepo.clearCurrentApplicationCache()
    }

    /**
     * applicationId and propertyID are used only by the generic branch; the payment receipt branch
     * uses the ViewModel's own applicationID instead.
     */
    fun onDownloadContract(type: GeneratedDocumentType, applicationId: Long?, propertyID: Long? = null) {
        when (type) {
            GeneratedDocumentType.DISPUTE_LETTER -> {
                // The case outcome decides which letter step is requested; null or any status not
                // listed maps to UNKNOWN.
                val stepType: String = when(disputeCaseStatus){
                    DisputeCaseStatus.SETTLED -> RESOLVED_DISPUTE_LETTER.value
                    DisputeCaseStatus.TRANSFER_TO_COURT -> UNRESOLVED_DISPUTE_LETTER.value
                    DisputeCaseStatus.CONCEDED -> CONCEDED_CASE_LETTER.value
                    DisputeCaseStatus.DROPPED -> DROPPED_CASE_LETTER.value
                    DisputeCaseStatus.STRIKED -> STRIKED_CASE_LETTER.value
                    else -> UNKNOWN.value
                }

                // The letter has no document id, so -1 is sent. The subtype is built from "ar" and
                // "en" through the resources language check, and the file name is built from
                // applicationNumber.
                _event.value =
                    ApplicationReviewEvent.RequestDocumentDownload(
                        documentType = stepType,
                        documentSubType = "ar".ifArabic(resourcesLoader.isAr()).then("en"),
                        documentName = "Dispute_Letter_" + applicationNumber + ".pdf",
                        documentId = -1L
                    )
            }

            GeneratedDocumentType.PAYMENT_RECEIPT -> {
                // documentType and documentSubType come from the stored receipt.
                paymentReceipt?.run {
                    _event.value = ApplicationReviewEvent.RequestDownloadReceipt(
                        applicationID,
                        documentType,
                        documentSubType,
                    )
                }
            }

            else -> _event.value =
                ApplicationReviewEvent.RequestDownloadContract(
                    applicationId ?: -1L,
                    type,
                    propertyID
                )
        }
    }

    /**
     * Three cases, checked in order: a DRC registration at STRIKE_CASE downloads the struck-case
     * letter under the dispute letter name; a user who is both terminator and initiator gets the
     * terminate confirmation; anyone else sends a RETURN request.
     */
    fun returnContract() {
        if (applicationType is DRCRegistration && ApplicationStep.getValue(applicationStep) == ApplicationStep.STRIKE_CASE) {
            _event.value =
                ApplicationReviewEvent.RequestDocumentDownload(
                    documentType = STRIKED_CASE_LETTER.value,
                    documentSubType = "ar".ifArabic(resourcesLoader.isAr()).then("en"),
                    documentName = "Dispute_Letter_" + applicationNumber + ".pdf",
                    documentId = -1L
                )
        } else if (applicationDetailsController.isTerminator() && applicationDetailsController.isInitiator()) {
            _event.value = ApplicationReviewEvent.OpenTerminateApplicationConfirmDialog(
                applicationType,
                applicationStep,
                applicationDetailsController.isTerminator()
            )
        } else {
            // The same status is passed both to build the success fields and in the event, so the
            // two stay in step.
            val applicationApproveStatus = ApplicationApproveStatus.RETURN
            _event.value = ApplicationReviewEvent.ReturnOrRejectApplication(
                applicationType,
                applicationID,
                applicationStep,
                applicationDetailsController.isOwner(),
                applicationDetailsController.isTerminator(),
                applicationDetailsController.getSuccessApplicationFields(applicationApproveStatus),
                applicationDetailsController.commonApplicationDetails,
                applicationApproveStatus
            )
        }
    }

    /**
     * The left button shows only when the current button texts ask for it.
     */
    val hasLeftButton: Boolean
        get() = buttonTxtLiveData.value?.hasLeftButton ?: false

    /**
     * Only the type and id are sent; any further checks are left to the receiver of the event.
     */
    fun acceptContract() {
        _event.value = ApplicationReviewEvent.AcceptApplication(applicationType, applicationID)
    }

    fun rejectContract() {
        // Same request as a return, with the REJECT status.
        val applicationApproveStatus = ApplicationApproveStatus.REJECT
        _event.value = ApplicationReviewEvent.ReturnOrRejectApplication(
            applicationType,
            applicationID,
            applicationStep,
            applicationDetailsController.isOwner(),
            applicationDetailsController.isTerminator(),
            applicationDetailsController.getSuccessApplicationFields(applicationApproveStatus),
            applicationDetailsController.commonApplicationDetails,
            applicationApproveStatus
        )
    }

    fun terminateContract() {
        // Always sends the CANCEL status together with the current id.
        _event.value = ApplicationReviewEvent.CancelWithRejection(applicationID, CancelApplicationStatus.CANCEL)
    }

    fun showTerminateDateDialog() {
        // Both dates are null when no common details have been loaded yet.
        val details = applicationDetailsController.commonApplicationDetails
        _event.value = ApplicationReviewEvent.ShowTerminateDateDialog(
            applicationType,
            applicationStep,
            details?.contractStartDate,
            details?.contractEndDate
        )
    }

    fun cancelContract(contractCancellationDate: String) {
        // The date string goes through as it is given; this class does not check its format.
        _event.value = ApplicationReviewEvent.CancelContract(applicationType, applicationID, contractCancellationDate)
    }

    /**
     * The parameter shadows the applicationStep property, so the step the caller passes in is the
     * one sent.
     */
    fun closeContract(applicationStep: String) {
        _event.value = ApplicationReviewEvent.InitCloseContract(applicationID, applicationStep)
    }

    fun cancelApplication() {
        _event.value = ApplicationReviewEvent.CancelApplication
    }

    fun openClosureDocument() {
        // orEmpty turns a missing application number into an empty string.
        _event.value = ApplicationReviewEvent.OpenClosureDocument(
            applicationID,
            applicationType,
            applicationNumber.orEmpty(),
            applicationStep,
            applicationDetailsController.commonApplicationDetails
        )
    }

    /**
     * Completes a document request with the folder the file goes to.
     */
    fun continueDownloadDocument(event: ApplicationReviewEvent.RequestDocumentDownload, outOutputPath: String) {
        // Copies type, subtype, name and id from the request and adds the output path and the
        // current applicationID.
        _event.value = ApplicationReviewEvent.DownloadDocument(
            event.documentType,
            event.documentSubType,
            outOutputPath,
            event.documentName,
            applicationID,
            event.documentId
        )
    }

    companion object {
        /**
         * Compared with ButtonField.key in onApplicationButtonClicked.
         */
        private const val KEY_CONTRACT_PREVIEW = "FIELD_CONTRACT_PREVIEW"
    }
}
