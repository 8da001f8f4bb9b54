/*
 * Drives a screen that shows the outcome of a certificate application and lets the user download
 * the certificate or its payment receipt and post feedback. At construction it posts a load event
 * that creates a new application when the ID is -1 or fetches an existing one, and joins that with
 * the payment receipt. Every action arrives as an IssueCertificateEvent written to _event. The
 * mediator behind event sends each one to a repository LiveData, observes it until the first
 * non-loading result, and turns that result into view state, text, buttons and follow-up events
 * such as OpenPDF or ShowHappinessMeterDialog. applicationID is shared mutable state: a -1 value
 * marks a new submission until a successful load stores the server ID, and feedback reads the
 * field afterwards.
 */
package ae.mitevel.dari.features.issuecertificate

import ae.mitevel.dari.commons.analytic.manager.workflow.certificates.CertificateAnalytics
import ae.mitevel.dari.commons.ui.extensions.getDownloadedDocumentName
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ButtonData
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField
import ae.mitevel.dari.core.local.entity.application.CertificateOwnership
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanLand
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanUnit
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedLand
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedUnit
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationLand
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationUnit
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.CertificateApplicationResponse
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.contract.review.CertificateAndPropertyResponse
import ae.mitevel.dari.core.repos.contract.review.PaymentReceiptWrapper
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.join

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.io.File
import java.io.InterruptedIOException

import kotlinx.coroutines.launch

/**
 * The constructor's applicationID is -1 when a certificate is being requested for propertyId
 * rather than reopened. The same value is copied into the initial LoadCertificateDetails event, so
 * that event keeps it even after the field changes.
 */
class IssueCertificateViewModel(
    private val applicationsRepo: ApplicationsRepo,
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val taskRepo: TaskRepo,
    private val resourcesLoader: ResourcesLoader,
    val applicationType: ApplicationType,
    private val propertyId: Long,
    var applicationID: Long,
    certificateAnalytics: CertificateAnalytics,
    val keyValueDatabase: KeyValueDatabase
) : ViewModel() {
    /**
     * Base file name for the certificate download. It is null until showProperScreen picks a name
     * from applicationType and the property's plot or unit number.
     */
    var downloadCertificateName: String? = null
    /**
     * Replaced by both the doOnSuccess callback and the Success branch of a load.
     */
    var paymentReceipt: DocumentUploadResponse? = null
    /**
     * Only the doOnSuccess callback on the receipt fetch sets this flag, and only to whether a
     * receipt came back. showProperScreen reads it to decide whether to offer the receipt button.
     */
    var allowDownloadPaymentReceipt = false

    private val _downloadButtons = MutableLiveData<ButtonDropdownField>()
    /**
     * The same MutableLiveData instance as the private field, exposed under a public name; the
     * fields below follow the same pattern.
     */
    val downloadButtons = _downloadButtons

    private val _applicationNumber = MutableLiveData<String>()
    @JvmField val applicationNumber = _applicationNumber

    private val _toolbarTitle = SingleLiveData<String>()
    @JvmField val toolbarTitle = _toolbarTitle

    private val _title = SingleLiveData<String>()
    @JvmField val title = _title

    private val _content = SingleLiveData<String>()
    @JvmField val content = _content

    private val _state = SingleLiveData<IssueCertificateViewState>()
    val state = _state

    /**
     * Public so callers can post events here. The handlers also write OpenPDF, SuccessFeedback and
     * ShowHappinessMeterDialog back into it, and those pass through the mediator below.
     */
    @JvmField val _event = MutableLiveData<IssueCertificateEvent>()
    /**
     * Maps each incoming event to work. The lambda returns true for the four event types it
     * handles and false for every other event, including OpenPDF and the other events this class
     * posts itself.
     */
    val event = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            is IssueCertificateEvent.LoadCertificateDetails -> {
                // Chooses the source by the current field value: -1 means there is no application
                // yet, so one is initialised for propertyId; any other ID loads the existing
                // application's details.
                val contractDetails: LiveData<Result<CertificateAndPropertyResponse>> =
                    if (applicationID == -1L) {
                        applicationReviewRepo.initCertificate(
                            applicationType = applicationType,
                            propertyId = propertyId
                        )
                    } else {
                        applicationReviewRepo.getCertificateApplicationDetails(
                            applicationId = applicationID,
                            downloadedAsProperties = true
                        )
                    }
                // Runs alongside the details request with the same applicationID, even when that
                // is still -1. The receipt fields are set here as a side effect, before the joined
                // result arrives.
                val paymentReceiptResult = applicationReviewRepo.fetchPaymentReceipt(
                    applicationID = applicationID
                ).doOnSuccess{
                    paymentReceipt = it.receipt
                    allowDownloadPaymentReceipt = paymentReceipt != null
                }
                // Combines both requests into one Result of a Pair, so the handler below sees a
                // single Success only when details and receipt both succeed.
                val liveData =
                    contractDetails.join( paymentReceiptResult ) { details, receipt ->
                        details and receipt
                    }

                // Detaching on the first non-loading result means each load is handled once; later
                // emissions from the same source are ignored.
                mediator.addSource(liveData) { result: Result<Pair<CertificateAndPropertyResponse,PaymentReceiptWrapper>> ->
                    if (result !is Result.Loading) {
                        mediator.removeSource(liveData)
                    }

                    when (result) {
                        is Result.Success -> {

                            // Both parts may be null, so everything derived below uses safe calls
                            // and fallbacks.
                            val propertyDetailsResponse = result.data.first.propertyDetailsResponse
                            val certificateResponse = result.data.first.certificateResponse
                            // True when admin approval is explicitly not required or the status
                            // equals COMPLETED. If certificateResponse is null, false == null and
                            // contentEquals(null, value) are both false, so canDownload is false.
                            val canDownload =
                                certificateResponse?.adminApprovalRequired == false
                                        || certificateResponse?.applicationStatus.contentEquals(
                                    ApplicationStep.COMPLETED.value)

                            // Overwrites the receipt from the joined result but leaves
                            // allowDownloadPaymentReceipt as the earlier callback set it.
                            paymentReceipt = result.data.second.receipt

                            _applicationNumber.value = certificateResponse?.applicationNumber
                            // Uses the server ID when present and falls back to the field, which
                            // is still the pre-load value at this point.
                            certificateAnalytics.initCertificateConfirmation(
                                propertyId = propertyId,
                                applicationId = certificateResponse?.id ?: applicationID,
                                applicationNumber = certificateResponse?.applicationNumber,
                                applicationType = applicationType,
                                pending = !canDownload
                            )
                            // Submit-success analytics fire only for a new submission, since the
                            // field is -1 only until the branches below replace it.
                            if (applicationID == -1L)
                                certificateAnalytics.successCertificateSubmit(
                                    propertyId = propertyId,
                                    applicationId = certificateResponse?.id ?: applicationID,
                                    applicationNumber = certificateResponse?.applicationNumber,
                                    applicationType = applicationType,
                                    pending = !canDownload
                                )

                            // A missing application type in the response falls back to the
                            // ownership key. For example, a null type resolves through getType as
                            // an ownership certificate, which is never a title deed and so always
                            // takes the else branch.
                            val applicationTypeKey  =  certificateResponse?.applicationType
                                ?: ApplicationTypeKey.CERTIFICATE_OWNERSHIP.key

                            val type = ApplicationTypeKey.getType(applicationTypeKey)

                            // With a null status, the safe call yields null and null == false is
                            // false, so a title deed with an unknown status also goes to the else
                            // branch.
                            when {

                                // Title deeds that are not completed yet are generated before showing the result
                                certificateResponse?.applicationStatus?.contentEquals(ApplicationStep.COMPLETED.value) == false
                                        && type in arrayOf(CertificateTitleDeedUnit, CertificateTitleDeedLand) -> {
                                    // Generation runs in a coroutine, so showProperScreen and the
                                    // ID update in this branch happen later. The task cleanup
                                    // below can run before them.
                                    viewModelScope.launch {
                                        val generateResult =
                                            applicationsRepo.generateCertificate(certificateResponse?.id?: applicationID)
                                        // This shadows the outer canDownload: only a Success
                                        // result's Boolean enables download, and an error or any
                                        // other result disables it.
                                        val canDownload =
                                            if (generateResult is Result.Success<Boolean>) generateResult.data else false

                                        showProperScreen(
                                            canDownload,
                                            certificateResponse?.applicationStatus,
                                            propertyDetailsResponse,
                                            certificateResponse
                                        )
                                        // Stored only after showProperScreen, in line with the
                                        // comment below, so the happiness-meter check there still
                                        // sees -1.
                                        certificateResponse?.id?.let { applicationID = it }
                                    }
                                }

                                else -> {
                                    showProperScreen(
                                        canDownload,
                                        certificateResponse?.applicationStatus,
                                        propertyDetailsResponse,
                                        certificateResponse
                                    )
                                    // Same ordering as the generated branch, but synchronous.
                                    certificateResponse?.id?.let { applicationID = it }
                                }
                            }
                            // applicationID is overwritten only after showProperScreen has run in
                            // either branch above, so that call still sees -1 for a newly
                            // submitted application and can show the happiness meter.
                            // Pending tasks are deleted by the ID carried in the event, which is
                            // the constructor value from init, not the ID just taken from the
                            // response.
                            val certificateApplicationId = event.applicationID
                            // The observer body is empty, but adding the source keeps the delete
                            // LiveData observed while the mediator is active. Its result is never
                            // read.
                            mediator.addSource(
                                taskRepo.deleteAllPendingTasksByApplicationId(
                                    certificateApplicationId
                                )
                            ) { }
                        }

                        is Result.Loading -> {
                            // Shown for the Loading emissions of the joined request before the
                            // source is detached.
                            _state.value = IssueCertificateViewState.Loading
                        }

                        is Result.Error -> {
                            // Failure analytics are sent only for new submissions, with a
                            // placeholder application number.
                            if (applicationID == -1L)
                                certificateAnalytics.failureCertificateSubmit(
                                    applicationType = applicationType,
                                    propertyId = propertyId,
                                    applicationNumber = "-1",
                                    applicationId = applicationID,
                                    error = result
                                )
                            // Errors with a code in UNABLE_TO_CREATE_CERTIFICATE_ERROR_CODE, or an
                            // interrupted I/O cause, are shown as a loaded screen with the same
                            // texts showProperScreen uses for the GENERATE_CERTIFICATE status. All
                            // other errors go to LoadingFailed.
                            if (result.errorCode in UNABLE_TO_CREATE_CERTIFICATE_ERROR_CODE || result.errorCause is InterruptedIOException) {
                                _title.value = resourcesLoader.getString(
                                    R.string.application_details_certificate_title,
                                    resourcesLoader.getStringOrDefault(
                                        applicationType.getDownloadedDocumentName(),
                                        ""
                                    )
                                ) ?: ""
                                _content.value = resourcesLoader.getStringOrDefault(
                                    R.string.application_details_certificate_text,
                                    ""
                                )
                                // Shows the current field as text, so an ID of 42 appears as "42"
                                // instead of a server application number.
                                _applicationNumber.value = applicationID.toString()
                                _state.value = IssueCertificateViewState.Loaded
                            } else {
                                _state.value = IssueCertificateViewState.LoadingFailed(result)
                            }
                        }

                        else -> {}
                    }
                }
                true
            }

            is IssueCertificateEvent.DownloadDocument -> {
                // Download analytics read _applicationNumber.value, which is null until a load has
                // set it.
                certificateAnalytics.requestDownloadCertificate(
                    applicationType = applicationType,
                    applicationId = event.applicationID,
                    propertyId = propertyId,
                    applicationNumber = _applicationNumber.value
                )
                // Uses the ID, name and output path carried by the event, not the field or
                // downloadCertificateName directly.
                val liveData = applicationsRepo.downloadCertificate(
                    applicationType = applicationType,
                    applicationId = event.applicationID,
                    documentName = event.documentName,
                    outOutputPath = event.outOutputPath
                )
                // Only the first non-loading result is handled. Until then, Loading and any other
                // non-terminal result show DownloadingDocument through the else branch.
                mediator.addSource(liveData) { result: Result<File> ->
                    if (result !is Result.Loading) {
                        mediator.removeSource(liveData)
                    }

                    when (result) {
                        is Result.Success -> {
                            certificateAnalytics.downloadCertificate(
                                applicationId = event.applicationID,
                                propertyId = propertyId,
                                applicationType = applicationType,
                                applicationNumber = _applicationNumber.value
                            )
                            // OpenPDF is posted back through _event. The mediator sees it, but it
                            // matches no handled case and returns false, so only observers of
                            // event act on the file.
                            _event.value = IssueCertificateEvent.OpenPDF(result.data)
                            _state.value = IssueCertificateViewState.DownloadingSuccess
                        }

                        is Result.Error -> {
                            _state.value = IssueCertificateViewState.DownloadingFail(result)
                            // The failure state is set before the analytics call, so the UI reacts
                            // even if that call is slow.
                            certificateAnalytics.failureDownloadCertificate(
                                applicationId = event.applicationID,
                                propertyId = propertyId,
                                applicationType = applicationType,
                                applicationNumber = _applicationNumber.value,
                                error = result
                            )
                        }

                        else -> {
                            _state.value = IssueCertificateViewState.DownloadingDocument
                        }
                    }
                }
                true
            }

            is IssueCertificateEvent.DownloadReceipt -> {
                // Receipt downloads go through the review repository with documentId -1, and the
                // file name is built from the event's ID. For example, ID 42 gives
                // "payment_receipt_42.pdf".
                val liveData = applicationReviewRepo.downloadDocument(
                    applicationID = event.applicationID,
                    outOutputPath = event.outOutputPath,
                    documentType = event.documentType,
                    documentSubType = event.documentSubType,
                    applicationType = applicationType,
                    documentName = "payment_receipt_${event.applicationID}.pdf",
                    documentId = -1
                )
                mediator.addSource(liveData) { result: Result<File> ->
                    if (result !is Result.Loading) {
                        mediator.removeSource(liveData)
                    }

                    when (result) {
                        is Result.Success -> {
                            // Same hand-off as the certificate download: the file reaches the UI
                            // as an OpenPDF event and a DownloadingSuccess state.
                            _event.value = IssueCertificateEvent.OpenPDF(result.data)
                            _state.value = IssueCertificateViewState.DownloadingSuccess
                        }

                        is Result.Error -> {
                            _state.value = IssueCertificateViewState.DownloadingFail(result)
                        }

                        else -> {
                            _state.value = IssueCertificateViewState.DownloadingDocument
                        }
                    }
                }
                true
            }

            is IssueCertificateEvent.PostFeedback -> {
                // Feedback uses the applicationID field, which after a successful load holds the
                // server ID, and an empty application number if none has loaded yet. The language
                // string is chosen from resourcesLoader.isAr().
                val liveData = applicationReviewRepo.postFeedback(
                    applicationType = applicationType,
                    applicationId = applicationID,
                    applicationNumber = _applicationNumber.value ?: "",
                    language =  if (resourcesLoader.isAr()) "Arabic" else "English" ,
                    feedback = event.happinessMeterReviewData,
                )
                // A generic Result is enough here because the Success payload is never read.
                mediator.addSource(liveData) { result: Result<*> ->
                    if (result !is Result.Loading) {
                        mediator.removeSource(liveData)
                    }

                    when (result) {
                        is Result.Success -> {
                            // SuccessFeedback is posted before the state returns to Loaded.
                            _event.value = IssueCertificateEvent.SuccessFeedback
                            _state.value = IssueCertificateViewState.Loaded
                        }

                        is Result.Loading -> {
                            _state.value = IssueCertificateViewState.Loading
                        }

                        is Result.Error -> {
                            _state.value = IssueCertificateViewState.LoadingFailed(result)
                        }

                        else -> {}
                    }
                }
                true
            }

            else -> false
        }
    }

    /**
     * Property initialisers and init blocks run in textual order, so _event and its mediator exist
     * before this first event is set. Moving this block above them would assign into a field that
     * is not initialised yet.
     */
    init {
        _event.value = IssueCertificateEvent.LoadCertificateDetails(applicationID = applicationID)
    }

    /**
     * Publishes the loaded screen: the state, the download menu, the optional happiness meter, the
     * title and content texts, and the toolbar title with the download name.
     */
    private fun showProperScreen(
        canDownload: Boolean,
        applicationStatus: String?,
        propertyDetailsResponse: PropertyDetailsResponse?,
        certificateResponse: CertificateApplicationResponse?
    ) {
        _state.value = IssueCertificateViewState.Loaded
        // The menu holds zero, one or two buttons. For example, a pending application with a
        // receipt shows only the receipt button, and one with neither condition met gets an empty
        // button list.
        _downloadButtons.value = ButtonDropdownField(buttons = buildList {
            if (canDownload) add(
                ButtonData(
                    btnKey = "DOWNLOAD_CERTIFICATE",
                    btnBackgroundColor = R.color.white,
                    btnIcon = R.drawable.bg_filter_button,
                    btnTextColor = R.color.ename_color_text_secondary_1,
                    iconTintColor = R.color.ename_color_text_secondary_1,
                    btnText = resourcesLoader.getStringOrDefault(
                        R.string.download_certificate_button,
                        ""
                    )
                )
            )
            if (allowDownloadPaymentReceipt) add(
                ButtonData(
                    btnKey = "DOWNLOAD_PAYMENT_RECEIPT",
                    btnBackgroundColor = R.color.white,
                    btnIcon = R.drawable.bg_filter_button,
                    btnTextColor = R.color.ename_color_text_secondary_1,
                    iconTintColor = R.color.ename_color_text_secondary_1,
                    btnText = resourcesLoader.getStringOrDefault(
                        R.string.download_certificate_payment_receipt_button,
                        ""
                    )
                )
            )
        }, title = resourcesLoader.getStringOrDefault(
            R.string.certificate_download_options_button,
            ""
        ), key = "", groupKey = "")
        // The dialog appears only for a newly submitted application that can already be
        // downloaded. A reopened application, or a load with no certificate response, never
        // triggers it.
        if (certificateResponse != null && applicationID == -1L && canDownload)
            _event.value = IssueCertificateEvent.ShowHappinessMeterDialog(applicationType)
        // Title priority: downloadable first, then the GENERATE_CERTIFICATE status, which also
        // sets content, and otherwise the failure title.
        if (canDownload) {
            _title.value = resourcesLoader.getString(
                R.string.application_certificate_generated_title,
                resourcesLoader.getStringOrDefault(
                    applicationType.getDownloadedDocumentName(),
                    ""
                )
            ) ?: ""
        } else if (applicationStatus?.contentEquals(
                ApplicationStep.GENERATE_CERTIFICATE.value
            ) == true
        ) {
            _title.value = resourcesLoader.getString(
                R.string.application_details_certificate_title,
                resourcesLoader.getStringOrDefault(
                    applicationType.getDownloadedDocumentName(),
                    ""
                )
            ) ?: ""
            _content.value = resourcesLoader.getStringOrDefault(
                R.string.application_details_certificate_text,
                ""
            )
        } else {
            _title.value = resourcesLoader.getString(R.string.fail_to_download_certificate_title)
        }

        // The name and toolbar text follow the constructor's applicationType, not the type read
        // from the response.
        if (applicationType == CertificateOwnership) {
            downloadCertificateName = "ownership_certificate"
            _toolbarTitle.value = resourcesLoader.getStringOrDefault(R.string.generated_ownership_certificate, "")
        } else if (applicationType == CertificateSitePlanUnit || applicationType == CertificateSitePlanLand) {
            _toolbarTitle.value = resourcesLoader.getStringOrDefault(R.string.generated_site_plan, "")
            // String concatenation turns a missing number into the text "null". For example, plot
            // 15 gives "site_plan_land_certificate_15", and no property details give
            // "site_plan_land_certificate_null".
            downloadCertificateName = if (applicationType == CertificateSitePlanLand) {
                "site_plan_land_certificate_" + propertyDetailsResponse?.plotNumber
            } else {
                "site_plan_unit_certificate_" + (propertyDetailsResponse?.unitNumber ?: propertyDetailsResponse?.unitRegistrationNumber)
            }
        } else if (applicationType == CertificateTitleDeedUnit || applicationType == CertificateTitleDeedLand) {
            _toolbarTitle.value = resourcesLoader.getStringOrDefault(R.string.generated_title_deed, "")
            // Unit names prefer unitNumber and fall back to unitRegistrationNumber before
            // concatenation.
            downloadCertificateName = if (applicationType == CertificateTitleDeedLand) {
                "title_deed_land_certificate_" + propertyDetailsResponse?.plotNumber
            } else {
                "title_deed_unit_certificate_" + (propertyDetailsResponse?.unitNumber ?: propertyDetailsResponse?.unitRegistrationNumber)
            }
        } else if (applicationType == CertificateVerificationUnit || applicationType == CertificateVerificationLand) {
            _toolbarTitle.value = resourcesLoader.getStringOrDefault(R.string.downloaded_verification_certificate, "")
            downloadCertificateName =  if (applicationType == CertificateVerificationLand) {
                "verification_certificate_land_" + propertyDetailsResponse?.plotNumber
            } else {
                "verification_certificate_unit_" + (propertyDetailsResponse?.unitNumber ?: propertyDetailsResponse?.unitRegistrationNumber)
            }
        } else {
            // Any type not matched above gets the generic toolbar title and the name
            // "certificate".
            _toolbarTitle.value = resourcesLoader.getStringOrDefault(R.string.certificate_requests, "")
            downloadCertificateName = "certificate"
        }
    }

    companion object {
        /**
         * Error codes that the load handler treats like a certificate still being generated
         * instead of a failure.
         */
        val UNABLE_TO_CREATE_CERTIFICATE_ERROR_CODE = longArrayOf(980155L, 950038L)
    }

}
