/*
 * Drives the application details screen: every load and user action becomes an
 * ApplicationDetailsEvent written to _event, and the public event LiveData either turns it into a
 * repository call or passes it on to the screen. Loading, document, receipt and contract
 * downloads, cancellation and feedback are attached to the mediator with a handler object that
 * receives this ViewModel. QR code and permit downloads instead run as flows in viewModelScope and
 * report through handleDownloadResult. Downloads take two steps: a click posts a Request* event,
 * the screen supplies an output path, and a continue* method turns it into the matching Download*
 * event. The init block posts LoadApplicationDetails, whose result fills fields such as task and
 * currentApplicationStep that later click handlers read.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.commons.analytic.manager.AnalyticsConstants
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.core.repos.application.remoteKey
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.core.local.entity.application.AddPOA
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitField
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BannerField
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanLand
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanUnit
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedLand
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedUnit
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationLand
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationUnit
import ae.mitevel.dari.core.local.entity.application.EscrowAccountTrusteeRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.PermitApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.SecondaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.request.HappinessMeterReviewData
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeCaseStatus
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.doOnSuccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * applicationType and applicationId are fixed for the lifetime of the ViewModel. Most events built
 * here carry them, so one instance serves exactly one application. The notification-button branch
 * of onApplicationButtonClicked is the exception, because it takes its type and id from the loaded
 * task.
 */
class ApplicationDetailsViewModel(
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val taskRepo: TaskRepo,
    private val applicationsRepo: ApplicationsRepo,
    val applicationDetailsController: ApplicationDetailsController,
    val isEnglish: Boolean,
    val applicationType: ApplicationType,
    val applicationId: Long,
    val applicationsAnalytic: ApplicationsAnalytic,
    val developerPermitsRepo: DeveloperPermitsRepo,
) : ViewModel() {

    /**
     * Read when posting feedback, where null becomes an empty string through orEmpty. It is also
     * read when naming the dispute letter file and when opening a Tawtheeq property review.
     */
    var applicationNumber: String? = null
    var applicationWorkflowStep: List<ApplicationHistoryStep>? = null
    /**
     * Assigned from the matched task's type once pending tasks load. It stays null when no pending
     * task belongs to this application.
     */
    var currentApplicationStep: String? = null
    /**
     * Holds the receipt found during the initial load. While it is null, downloadReceipt posts
     * nothing, so the receipt download cannot start.
     */
    var paymentReceipt: DocumentUploadResponse? = null
    /**
     * Holds the pending task for this application. onApplicationButtonClicked reads it for
     * notification fields and ignores the click while it is null.
     */
    var task: TaskUI? = null
    private val taskReviewAnalyticsEvent = AnalyticsConstants.TaskReview.Event

    var toolbarTitle = ""

    /**
     * Pairs a list of field groups with a map from string keys to field lists. The screen observes
     * groupsAndFields, the read-only view of this value.
     */
    val _groupsAndFields =
        MutableLiveData<Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>>()
    val groupsAndFields: LiveData<Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>> =
        _groupsAndFields

    /**
     * A single-delivery LiveData, so each view state reaches the observer once rather than being
     * replayed. The request handlers write to it.
     */
    val _state = SingleLiveData<ApplicationDetailsViewState>()
    val state: LiveData<ApplicationDetailsViewState> = _state

    val _canCancelApplication = MutableLiveData<Boolean>()
    val canCancelApplication = _canCancelApplication

    val _canEditApplication = MutableLiveData<Boolean>()
    val canEditApplication = _canEditApplication

    val _canDownloadReceipt = MutableLiveData<Boolean>()
    val canDownloadReceipt = _canDownloadReceipt

    val _canDownloadContract = MutableLiveData<Boolean>()
    val canDownloadContract = _canDownloadContract

    val _canDownloadDisputeLetter = MutableLiveData<Boolean>()
    val canDownloadDisputeLetter = _canDownloadDisputeLetter

    /**
     * Read by onDownloadContract to choose which dispute letter to request. An unset or unmatched
     * status makes it request the UNKNOWN step value.
     */
    val _disputeCaseStatus = MutableLiveData<DisputeCaseStatus>()
    private val disputeCaseStatus = _disputeCaseStatus

    val _canDownloadCertificate = MutableLiveData<Boolean>()
    val canDownloadCertificate = _canDownloadCertificate

    val _showDownloadMortgageFiles = MutableLiveData<Boolean>()
    val showDownloadMortgageFiles = _showDownloadMortgageFiles

    /**
     * Consulted only in the fallback branch of the notification-button dispatch. When the task's
     * type is in this list and the step is a contract or certificate step, the click opens the
     * licence download instead of the review screen.
     */
    val professionalInstantServicesTypes = arrayOf<ApplicationType>(
        BrokerIndividualRegistration,
        BrokerEmployeeRegistration,
        BrokerCompanyRegistration,
        EscrowAccountTrusteeRegistration,
        AuctioneerEmployeeRegistration,
        AuctioneerCompanyRegistration,
        EvaluatorEmployeeRegistration,
        EvaluatorCompanyRegistration,
        SecondaryDeveloperRegistration,
        PrimaryDeveloperRegistration
    )

    val valuationServicesTypes = arrayOf<ApplicationType>(
        CertificateValuationLand,
        CertificateValuationUnit
    )

    /**
     * Every public action method writes here. The value becomes visible to the screen only through
     * the mediator-backed event property below, which decides whether a repository call is started
     * first.
     */
    val _event = MutableLiveData<ApplicationDetailsEvent>()
    // Each request is attached to the mediator with its handler; the handlers set the view state
    // and post follow-up events (OpenPDF, Dismiss, SuccessFeedback) themselves.
    val event: LiveData<ApplicationDetailsEvent> = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            is ApplicationDetailsEvent.LoadApplicationDetails -> {
                // Combines the pending-task, history and payment-receipt requests into a single
                // source. The screen therefore gets one load result rather than three.
                val initData = loadInitData(event.applicationID)
                // The handler receives the mediator, the source it observes and this ViewModel.
                // That lets it update the view state and post follow-up events from the combined
                // result.
                mediator.addSource(initData, ApplicationDetailsLoadInitHandler(mediator, initData, this)::invoke)
            }

            is ApplicationDetailsEvent.DownloadDocument -> {
                // This path is for a specific uploaded document, so the document id and name come
                // from the event.
                val downloadDocument = applicationReviewRepo.downloadDocument(
                    applicationID = event.applicationID,
                    applicationType = applicationType,
                    documentType = event.documentType,
                    documentSubType = event.documentSubType,
                    documentId = event.documentId,
                    outOutputPath = event.outOutputPath,
                    documentName = event.documentName
                )
                mediator.addSource(downloadDocument, DownloadPdfHandler(mediator, downloadDocument, this)::invoke)
            }

            is ApplicationDetailsEvent.DownloadPaymentReceipt -> {
                // No specific document is requested here, so the id is -1L. The name uses the
                // ViewModel's applicationId rather than the event's: for applicationId 42 the file
                // is "payment_receipt_42.pdf".
                val downloadReceipt = applicationReviewRepo.downloadDocument(
                    applicationID = event.applicationID,
                    applicationType = applicationType,
                    documentType = event.documentType,
                    documentSubType = event.documentSubType,
                    documentId = -1L,
                    outOutputPath = event.outOutputPath,
                    documentName = "payment_receipt_${applicationId}.pdf"
                )
                mediator.addSource(downloadReceipt, DownloadPdfHandler(mediator, downloadReceipt, this)::invoke)
            }

            is ApplicationDetailsEvent.DownloadContract -> {
                // The controller may supply a type-specific name. When it returns null, the name
                // is built from the event: applicationId 7 gives "contract_7.pdf".
                val contractFileName =
                    applicationDetailsController.getDownloadFileName(event.documentType)
                        ?: "contract_${event.applicationId}.pdf"

                // Each generated document type maps to its own repository endpoint, and all of
                // them share the same file name and output path. Only the title deed call also
                // takes the property id.
                val downloadRepoCall = when (event.documentType) {
                    GeneratedDocumentType.CONTRACT -> {
                        applicationsRepo.downloadContractByApplicationId(
                            applicationType,
                            event.applicationId,
                            event.outOutputPath,
                            contractFileName
                        )
                    }

                    GeneratedDocumentType.TITLE_DEED -> {
                        applicationsRepo.downloadTitleDeed(
                            applicationType,
                            event.applicationId,
                            event.outOutputPath,
                            contractFileName,
                            event.propertyID
                        )
                    }

                    GeneratedDocumentType.CERTIFICATE -> {
                        applicationsRepo.downloadCertificate(
                            applicationType = applicationType,
                            applicationId = event.applicationId,
                            outOutputPath = event.outOutputPath,
                            documentName = contractFileName,
                        )
                    }

                    GeneratedDocumentType.LICENCE -> {
                        applicationsRepo.downloadProfessionalLicense(
                            applicationType = applicationType,
                            applicationId = event.applicationId,
                            outOutputPath = event.outOutputPath,
                            documentName = contractFileName,
                        )
                    }

                    GeneratedDocumentType.VALUATION_CERTIFICATE -> {
                        applicationsRepo.downloadValuationCertificate(
                            applicationType = applicationType,
                            applicationId = event.applicationId,
                            outOutputPath = event.outOutputPath,
                            documentName = contractFileName,
                        )
                    }

                    else -> null
                }
                // Types outside the five handled above produce null. In that case no source is
                // added and no request runs, yet the event still counts as handled through the
                // final return true. Dispute letters never reach this branch, because
                // onDownloadContract turns them into RequestDocumentDownload.
                downloadRepoCall?.let { downloadDocument ->
                    mediator.addSource(downloadDocument, DownloadPdfHandler(mediator, downloadDocument, this)::invoke)
                }
            }

            is ApplicationDetailsEvent.CancelApplication -> {
                // Two analytics calls are made before the cancel request starts.
                // applicationDetailsEvents only logs while the controller has common application
                // details.
                applicationDetailsController.logTaskEvents(
                    applicationsAnalytic,
                    "click_application_cancel"
                )
                applicationDetailsEvents("application_details_cancel_application")
                // The status comes from the event; cancelApplication always sends CANCEL. The
                // third argument is passed as null.
                val cancelApplicationRequest =
                    applicationReviewRepo.cancelApplication(
                        event.applicationId,
                        event.status,
                        null
                    )
                mediator.addSource(
                    cancelApplicationRequest,
                    CancelApplicationHandler(mediator, cancelApplicationRequest, this)::invoke
                )
            }

            is ApplicationDetailsEvent.PostFeedback -> {
                // The language label is chosen from isEnglish, picking between "Arabic" and
                // "English". A null applicationNumber is sent as an empty string.
                val postFeedback = applicationReviewRepo.postFeedback(
                    applicationType = applicationType,
                    feedback = event.happinessMeterReviewData,
                    language = "Arabic".ifArabic(!isEnglish).then("English"),
                    applicationNumber = applicationNumber.orEmpty(),
                    applicationId = applicationId
                )
                mediator.addSource(postFeedback, CancelApplicationFeedbackHandler(mediator, postFeedback, this)::invoke)
            }

            is ApplicationDetailsEvent.DownloadQRCode -> {
                // This download does not go through the mediator. The flow is launched in
                // viewModelScope, so clearing the ViewModel cancels it, and its result goes to
                // handleDownloadResult.
                flowOF { downloadQrCode(event) }.onEach { handleDownloadResult(it) }.launchIn(viewModelScope)
            }

            is ApplicationDetailsEvent.DownloadPermit -> {
                // Permit downloads are delegated to DownloadPermitAction, which receives this
                // ViewModel and the event. They are collected the same way as the QR code
                // download.
                flowOF { DownloadPermitAction(this, event).run() }.onEach { handleDownloadResult(it) }
                    .launchIn(viewModelScope)
            }

            else -> {
                // Events that start no request are delivered to the screen.
                return@toSingleMediatorLiveData false
            }
        }
        // Returning true tells the mediator the event was consumed by starting work. The false
        // branch above forwards the event to the screen instead.
        return@toSingleMediatorLiveData true
    }

    /**
     * Posting the load event on construction means the details load once for each ViewModel
     * instance. No screen call is needed to start it.
     */
    init {
        _event.value = (ApplicationDetailsEvent.LoadApplicationDetails(applicationId))
    }

    // Pending tasks, application history and payment receipt are loaded together
    private fun loadInitData(appId: Long) =
        taskRepo.getPendingTaskNetworkOnly(false).doOnSuccess { taskResult ->
            // task is the first pending task of this application, or null when none matches. In
            // that case the step stays null.
            handleTaskResponse(taskResult, appId)
            // This must follow handleTaskResponse, because the step is read from the task that
            // call resolves. If the order were swapped, the step would come from the previous task
            // value.
            this.currentApplicationStep = task?.type
        }.join(
            applicationReviewRepo.getApplicationHistory(appId).doOnSuccess { steps ->
                handleWorkflowHistory(steps)
            }
        ) { tasks, history -> tasks and history }.join(
            applicationReviewRepo.fetchPaymentReceipt(appId).doOnSuccess { paymentReceipt ->
                handlePaymentReceipt(paymentReceipt)
            }
        ) { tasksAndHistory, receipt -> tasksAndHistory and receipt }

    /**
     * The screen reports whether the load succeeded, and that outcome is logged as a screen_view
     * event through the controller.
     */
    fun logScreenDetailsAndStatus(isSuccess: Boolean) {
        applicationDetailsController.logTaskEvents(
            applicationsAnalytic,
            "screen_view",
            isSuccess = isSuccess
        )
    }

    /**
     * Only posts the dialog event when the controller's flag allows it; otherwise the call does
     * nothing.
     */
    fun showHappinessMeterDialog() {
        if (applicationDetailsController.showHappinessMeterDialog) {
            _event.value = ApplicationDetailsEvent.ShowHappinessMeterDialog(applicationType)
        }
    }

    /**
     * Does nothing while the controller has no commonApplicationDetails yet. Every other value is
     * copied from those details, and the type is sent as its remote key string.
     */
    fun applicationDetailsEvents(
        screenName: String
    ) {
        applicationDetailsController.commonApplicationDetails?.let { details ->
            applicationsAnalytic.applicationDetailsEvents(
                applicationId = details.applicationId,
                eventName = screenName,
                applicationStatus = details.applicationStatus,
                applicationNumber = details.applicationNumber,
                applicationType = applicationType.remoteKey.key,
                contractNumber = details.contractNo,
                initiatorName = details.initiatorName,
                initiatorNameAr = details.initiatorNameAr,
                contractStartDate = details.contractStartDate,
                contractEndDate = details.contractEndDate
            )
        }
    }

    /**
     * BannerField is the only field type handled here, and other fields are ignored. The
     * controller receives _event so it can post its own follow-up event.
     */
    fun onButtonClick(applicationField: ApplicationField) {
        if (applicationField is BannerField) {
            applicationDetailsController.onEtisalatBannerClick(_event)
        }
    }

    /**
     * getOrNull keeps an out-of-range position from throwing. For example, with two values and
     * position 5, the event carries index 5 and null content.
     */
    fun showAppendix(field: AddedAppendixField, position: Int) {
        _event.value = (
                ApplicationDetailsEvent.ShowAppendix(
                    index = position,
                    content = field.values.getOrNull(position)
                )
                )
    }

    fun dismiss() {
        _event.value =
            (ApplicationDetailsEvent.Dismiss)
    }

    /**
     * Always requests status CANCEL for this ViewModel's application. The mediator logs analytics
     * and then attaches the cancel request.
     */
    fun cancelApplication() {
        _event.value =
            (ApplicationDetailsEvent.CancelApplication(applicationId, CancelApplicationStatus.CANCEL))
    }

    /**
     * This is the second step of a download, called once the screen has an output path. Each
     * Request* event maps to its Download* counterpart, copying its fields. Any other event type
     * sets the value to null.
     */
    fun continueDownloadDocument(event: ApplicationDetailsEvent, outputPath: String) {
        _event.value = when (event) {
            is ApplicationDetailsEvent.RequestDownloadReceipt ->
                ApplicationDetailsEvent.DownloadPaymentReceipt(
                    event.applicationId,
                    event.documentType,
                    event.documentSubType,
                    outputPath
                )

            is ApplicationDetailsEvent.RequestDocumentDownload ->
                ApplicationDetailsEvent.DownloadDocument(
                    event.documentType,
                    event.documentSubType,
                    outputPath,
                    event.documentName,
                    applicationId,
                    event.documentId
                )

            is ApplicationDetailsEvent.RequestDownloadContract ->
                ApplicationDetailsEvent.DownloadContract(
                    event.applicationId,
                    outputPath,
                    event.documentType,
                    event.propertyID
                )

            else -> null
        }
    }

    /**
     * Second step of the permit download. The mediator runs it through DownloadPermitAction rather
     * than a LiveData source.
     */
    fun continueDownloadPermit(outputPath: String, documentName: String) {
        _event.value =
            ApplicationDetailsEvent.DownloadPermit(applicationType, applicationId, outputPath, documentName)
    }

    /**
     * Second step of the QR code download, which the mediator runs as a flow in viewModelScope.
     */
    fun continueDownloadQRCode(outputPath: String, documentName: String) {
        _event.value =
            ApplicationDetailsEvent.DownloadQRCode(applicationType, applicationId, outputPath, documentName)
    }

    /**
     * Chooses an edit flow from the application type. Types not listed hit the else branch, which
     * returns from the function, so _event is left unchanged.
     */
    fun editApplication() {
        _event.value = (
                when {
                    applicationType == MortgageLand || applicationType == MortgageUnit || applicationType == NationalHousingLoanMortgage ->
                        ApplicationDetailsEvent.OpenEditMortgageBankFlow(applicationType, applicationId)

                    applicationType == CertificateValuationUnit || applicationType == CertificateValuationLand ->
                        ApplicationDetailsEvent.OpenValuationCertificateFlow(
                            applicationId,
                            applicationType
                        )

                    // For a mortgage release, the Boolean tells the edit flow whether the
                    // controller's current step is one of the three maker/checker review or return
                    // steps. Note this is the controller's step, not this class's
                    // currentApplicationStep.
                    applicationType == MortgageRelease -> {
                        ApplicationDetailsEvent.OpenEditReleaseMortgage(
                            applicationType,
                            applicationId,
                            arrayOf(
                                ApplicationStep.MAKER_REVIEW,
                                ApplicationStep.CHECKER_RETURN,
                                ApplicationStep.MAKER_RETURN
                            ).contains(applicationDetailsController.currentApplicationStep)
                        )
                    }

                    else -> return
                }
                )
    }

    /**
     * Uses postValue rather than setValue, so it can be called off the main thread. The value is
     * then delivered later on the main thread.
     */
    fun postFeedback(happinessMeterReviewData: HappinessMeterReviewData) {
        _event.postValue(
            ApplicationDetailsEvent.PostFeedback(
                happinessMeterReviewData
            )
        )
    }

    /**
     * Positions past the last document name return without an event. With three names, position 3
     * is rejected because 3 > 2. The subtype uses getOrNull, so a shorter subKey list gives a null
     * subtype instead of throwing.
     */
    fun onDownloadDocument(documentField: UploadedDocumentField, position: Int) {
        if (position > documentField.docNames.size - 1) return
        _event.value = (
                ApplicationDetailsEvent.RequestDocumentDownload(
                    documentId = documentField.documentId,
                    documentType = documentField.key,
                    documentSubType = documentField.subKey.getOrNull(position),
                    documentName = documentField.docNames[position]
                )
                )
    }

    /**
     * Only possible after the initial load has set paymentReceipt. The receipt's own type and
     * subtype identify the document to fetch.
     */
    fun downloadReceipt() {
        paymentReceipt?.let { receipt ->
            _event.value = (
                    ApplicationDetailsEvent.RequestDownloadReceipt(
                        applicationId,
                        receipt.documentType,
                        receipt.documentSubType
                    )
                    )
        }
    }

    /**
     * Dispute letters go through the generic document download, keyed by a letter step chosen from
     * the observed case status. Every other type becomes a contract request. A null applicationId
     * falls back to this ViewModel's id.
     */
    fun onDownloadContract(documentType: GeneratedDocumentType, applicationId: Long? = null, propertyId: Long? = null) {
        if (documentType == GeneratedDocumentType.DISPUTE_LETTER) {
            val disputeStatus = when(disputeCaseStatus.value){
                DisputeCaseStatus.SETTLED -> ApplicationStep.RESOLVED_DISPUTE_LETTER.value
                DisputeCaseStatus.TRANSFER_TO_COURT -> ApplicationStep.UNRESOLVED_DISPUTE_LETTER.value
                DisputeCaseStatus.CONCEDED -> ApplicationStep.CONCEDED_CASE_LETTER.value
                DisputeCaseStatus.DROPPED -> ApplicationStep.DROPPED_CASE_LETTER.value
                DisputeCaseStatus.STRIKED -> ApplicationStep.STRIKED_CASE_LETTER.value
                else -> ApplicationStep.UNKNOWN.value
            }
            // documentId -1 means the letter is identified only by its type and language subtype.
            // The subtype is "ar" or "en", picked from isEnglish.
            _event.value = ApplicationDetailsEvent.RequestDocumentDownload(
                documentId = -1,
                documentType = disputeStatus,
                documentSubType = "ar".ifArabic(!isEnglish).then("en"),
                documentName = "Dispute_Letter_${applicationNumber}.pdf"
            )
        } else {
            _event.value = (
                    ApplicationDetailsEvent.RequestDownloadContract(
                        documentType = documentType,
                        applicationId = applicationId ?: this.applicationId,
                        propertyID = propertyId
                    )
                    )
        }
    }

    companion object {
        @JvmField
        val certificateApplication = arrayOf<ApplicationType>(
            CertificateTitleDeedUnit,
            CertificateTitleDeedLand,
            CertificateSitePlanUnit,
            CertificateSitePlanLand,
            CertificateVerificationUnit,
            CertificateVerificationLand
        )
    }

    /**
     * Dispatches on the clicked field's runtime type, checked in the order written. A field
     * matching none of the branches does nothing. position is only used for permit and details
     * fields, where it must be a valid index into documents.
     */
    fun onApplicationButtonClicked(field: ApplicationField, position: Int) {
        when {
            field is ApplicationNotificationField -> {
                // With no loaded task, the notification button does nothing.
                this.task?.let { task ->
                    val taskId = task.applicationId
                    // This local applicationType shadows the constructor property inside the
                    // block. Every event built in this branch uses the task's type and id, not the
                    // ViewModel's.
                    val applicationType = ApplicationTypeKey.getType(task.applicationType)
                    val taskAction = ApplicationStep.getValue(task.type)

                    val event = when (taskAction) {
                        ApplicationStep.APPOINTMENT_BOOKING -> {
                            ApplicationDetailsEvent.StartAppointmentBookingFlow(
                                taskId,
                                applicationType
                            )
                        }

                        // All three payment steps open the same payment summary and pass the step
                        // along, so the summary knows which payment is due.
                        ApplicationStep.DARI_PENDING_PAYMENT,
                        ApplicationStep.LEASE_REG_PAYMENT,
                        ApplicationStep.LEASE_TENANT_PAYMENT -> {
                            ApplicationDetailsEvent.OpenPaymentSummary(
                                applicationId = taskId,
                                applicationType = applicationType,
                                applicationStep = taskAction
                            )
                        }

                        // The contract download and every dispute-letter step open the success
                        // screen with status DOWNLOAD_CONTRACT. The specific step travels as its
                        // string value.
                        ApplicationStep.DOWNLOAD_CONTRACT,
                        ApplicationStep.UNRESOLVED_DISPUTE_LETTER,
                        ApplicationStep.RESOLVED_DISPUTE_LETTER,
                        ApplicationStep.CONCEDED_CASE_LETTER,
                        ApplicationStep.DROPPED_CASE_LETTER,
                        ApplicationStep.STRIKED_CASE_LETTER -> {
                            ApplicationDetailsEvent.OpenSuccessApproveScreen(
                                taskId,
                                applicationType,
                                taskAction.value,
                                ApplicationApproveStatus.DOWNLOAD_CONTRACT
                            )
                        }

                        else -> {
                            // The fallback checks run in order: professional licence types first,
                            // then certificate types, then AddPOA, and finally the generic review
                            // screen. A type matching an earlier check never reaches the later
                            // ones.
                            if (applicationType in professionalInstantServicesTypes && (taskAction in arrayOf(
                                    ApplicationStep.DOWNLOAD_CONTRACT,
                                    ApplicationStep.GET_CERTIFICATE
                                ))
                            ) {
                                ApplicationDetailsEvent.OpenDownloadLicence(applicationType)
                            } else if (applicationType in certificateApplication) {
                                // A missing controller property id is sent as -1L rather than
                                // null.
                                ApplicationDetailsEvent.OpenCertificateConfirmation(
                                    taskId,
                                    applicationType,
                                    applicationDetailsController.propertyId ?: -1L
                                )
                            } else if (applicationType == AddPOA) {
                                ApplicationDetailsEvent.OnEditPOA(applicationId = taskId)
                            } else {
                                ApplicationDetailsEvent.OpenApplicationReview(
                                    taskId,
                                    applicationType,
                                    taskAction
                                )
                            }
                        }
                    }
                    _event.value = event
                }
            }

            // These three property-listing fields all open the same property view. They use the
            // ViewModel's own type and id.
            field is ApplicationUnitField || field is AddedBuildingsField || field is AddUnitsField -> {
                _event.value =
                    ApplicationDetailsEvent.ShowApplicationProperty(
                        applicationType,
                        applicationId
                    )
            }

            field is PermitApplicationDetailsField -> {
                val documentField = field.documents[position]
                // Position must index documents, and that entry must be a
                // DownloadButtonData. Any type other than PERMITS requests the QR code.
                when (documentField.type) {
                    // Only PERMITS goes through the permit download. Both branches pass the
                    // document's download name to the screen, which later calls
                    // continueDownloadPermit or continueDownloadQRCode with an output path.
                    GeneratedDocumentType.PERMITS -> {
                        _event.value =
                            ApplicationDetailsEvent.RequestDownloadPermit(
                                applicationId = applicationId,
                                applicationType = applicationType,
                                documentName = documentField.downloadDocumentName
                            )
                    }

                    else -> {
                        _event.value =
                            ApplicationDetailsEvent.RequestDownloadQRCode(
                                applicationId = applicationId,
                                applicationType = applicationType,
                                documentName = documentField.downloadDocumentName
                            )
                    }
                }
            }

            // position must index documents. Null application or property ids on the document fall
            // back inside onDownloadContract, and a DISPUTE_LETTER document here takes the
            // dispute-letter path.
            field is ApplicationDetailsField -> {
                val documentField = field.documents[position]
                onDownloadContract(
                    documentType = documentField.type,
                    applicationId = documentField.applicationID,
                    propertyId = documentField.propertyID
                )
            }

        }
    }

    /**
     * The value at position must be an ApplicationUnitData; the checked cast throws
     * ClassCastException for any other type.
     */
    fun openApplicationBuildingDetails(
        field: MultipleInputApplicationField<*>,
        position: Int
    ) {
        val selectedUnit = field.values[position] as ApplicationUnitData
        _event.value =
            (
                    ApplicationDetailsEvent.ShowBuildingUnit(
                        applicationType,
                        applicationId,
                        selectedUnit
                    )
                    )
    }

    fun openUnitDetails(
        field: ApplicationField,
        selectedUnitNum: Any?
    ) {
        // The selected value arrives untyped, and each field type accepts different forms. Values
        // of the wrong form post nothing, except the buildings case, which posts whatever the
        // filter returns.
        when (field) {
            is AddedBuildingsField -> {
                val selectedUnitId = (selectedUnitNum as? String)

                if (selectedUnitId != null) {
                    // Matches buildings by registration number. An id with no matching building
                    // still posts the event, with an empty list.
                    val selectedBuildingList = field.values.filter { it.buildingRegNum == selectedUnitId }
                    _event.value =
                        ApplicationDetailsEvent.OpenSelectedBuildingsDetails(selectedBuildingList)
                }
            }
            is AddUnitsField -> {
                // Accepts a numeric String or a Long. "123" becomes 123L. "12a" parses to null and
                // is not a Long either, so no event is posted.
                val selectedUnitId = (selectedUnitNum as? String)
                    ?.run { toLongOrNull() } ?: selectedUnitNum as? Long

                selectedUnitId?.let {
                    _event.value =
                        ApplicationDetailsEvent.ShowPropertyDetailsForMortgageRelease(it, applicationId)
                }

            }

            else -> {
                (selectedUnitNum as? Long)?.let { selectedUnitId ->
                    _event.value =
                        ApplicationDetailsEvent.ShowPropertyDetailsReview(
                            selectedUnitId,
                            PropertySystemType.TAWTHEEQ,
                            applicationNumber
                        )
                }
            }
        }
    }

    /**
     * Only a Long id opens the dialog; any other type, or null, is ignored.
     */
    fun showDownloadAndViewUnitDialog(
        field: ApplicationField,
        selectedUnitId : Any?
    ) {
        (selectedUnitId as? Long)?.let { selectedUnitId ->
            _event.value =
                ApplicationDetailsEvent.ShowDownloadAndViewUnitDialog(
                    plotId = selectedUnitId,
                    field = field
                )
        }
    }

    /**
     * Lets the controller release its own resources when the ViewModel is cleared.
     */
    override fun onCleared() {
        applicationDetailsController.onClear()
    }

    /**
     * Code should match on the key string, not on the constant name. The two differ in case and
     * spelling: COMPANY_REPRESENTATIVE_DETAILS has key "representativeDetails" and
     * ACKNOWLEDGMENT_DETAILS has key "ADWEA_acknowledgment_details".
     */
    enum class ContractReviewKey(val key: String) {
        PROPERTY_INFORMATION("property_information"),
        TENANT_INFORMATION("tenant_information"),
        COMPANY_INFORMATION("company_information"),
        COMPANY_REPRESENTATIVE_DETAILS("representativeDetails"),
        RENT_DETAILS("rent_details"),
        APPENDIX("appendix"),
        DOCUMENTS("documents"),
        REJECT_CONTRACT("reject_contract"),
        MORGATGE_DETAILS("MORGATGE_DETAILS"),
        REJECT_CONTRACT_FEEDBACK("reject_contract_feedback"),
        TENANT_APPROVED_CONTRACT("tenant_approved_contract"),
        APPLICATION_DETAILS("application_details"),
        TASKS("tasks"),
        APPLICATION_HISTORY("application_history"),
        APPLICATION_DOCUMENTS("application_documents"),
        PROPERTY_OWNERSHIP("property_ownership"),
        OWNER_INFO("owner_info"),
        REPRESNTIVE_INFO("represntive"),
        POA_DETAILS("poaDetails"),
        OCCUPANT("OCCUPANT"),
        FIRST_PARTY_DETAILS("first_party_details"),
        SECOND_PARTY_DETAILS("second_party_details"),
        AGREEMENT_DETAILS("agreement_details"),
        PERMISSIONS("permission"),
        GROUP_NAME_LESSOR_DETAILS("GROUP_NAME_LESSOR_DETAILS"),
        INITIATED_BY("initiated_by"),
        MUSATAHA_CONTRACT_DETAILS("musataha_contract_details"),
        INUSRANCE_COMPANY("INUSRANCE_COMPANY"),
        REGISTRATION_FEE_INFO("registration_fee"),
        INITIATED_BY_PANEL("INITIATED_BY_PANEL"),
        CONTRACT_DETAILS_INFO("contract_details_info"),
        FIRST_PARTY_INFO("first_party_info"),
        SECOND_PARTY_INFO("second_party_info"),
        PROPERTY_FIELD("property_field"),
        PRIMARY_CONTACT("PRIMARY_CONTACT"),
        PARENT_PMA("PARENT_PMA"),
        INVESTMENT_DETAILS("INVESTMENT_DETAILS"),
        PAYMENT_DETAILS("PAYMENT_DETAILS"),
        ACKNOWLEDGMENT_DETAILS("ADWEA_acknowledgment_details");
    }

    /**
     * Has a single constant, whose key property is the literal "APPLICATION", matching its name.
     */
    enum class ApplicationDocument {
        APPLICATION;

        val key = "APPLICATION"
    }
}
