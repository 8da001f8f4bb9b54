/*
 * Drives the status screen shown for an application after an approval, return, rejection or
 * payment step: it runs the screen's repository calls and decides which title, description and
 * download buttons to show. Construction runs in declaration order. First the controller is asked
 * for its parties, then the state is set to Loading, then a LoadApplicationReview event is written
 * to _event. The event property maps each event kind onto a repository LiveData and attaches a
 * handler class that receives the mediator and this view model. getScreenTxt turns
 * applicationType, the current and next step, applicationApproveStatus and the role flags into a
 * ScreenDetail, reading mutable fields such as paymentReceipt and isMultiOwners at the moment it
 * is called.
 */
package ae.mitevel.dari.features.payment.status

import ae.mitevel.dari.commons.ui.extensions.getDownloadedDocumentName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddEmployee
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddPOA
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.DRCExecutionStamp
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteLand
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteUnit
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.POATerminate
import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.local.entity.application.RentPayment
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMALevel
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.user.isSignatory
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.status.pmacontroller.PMAApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * applicationController supplies the role flags, parties, next step and generated documents, and
 * the PMA branches of getScreenTxt require it to be a PMAApplicationController.
 * currentApplicationStep is a raw step string that getScreenTxt converts with
 * ApplicationStep.getValue. isApprove is a var because getScreenTxt overwrites it for some lease
 * steps, and the new value stays for later calls. applicationApproveStatus may be null; every when
 * over it then falls to its else branch, and every listOf membership test on it is false.
 */
class ContractApprovalStatusViewModel(
    val applicationController: ApplicationController,
    val applicationsRepo: ApplicationsRepo,
    val applicationReviewRepo: ApplicationReviewRepo,
    val taskRepo: TaskRepo,
    val isEnglish: Boolean,
    val resourcesLoader: ResourcesLoader,
    val applicationType: ApplicationType,
    val applicationID: Long,
    val currentApplicationStep: String,
    var isApprove: Boolean,
    val applicationApproveStatus: ApplicationApproveStatus?,
) : ViewModel() {

    /**
     * _state and state are the same object. Within this class only the later init block writes it,
     * setting Loading.
     */
    val _state = SingleLiveData<ContractApproveViewState>()
    /**
     * Stays null until something assigns it; terminateContract posts nothing while it is null.
     */
    var contractID: Long? = null
    val state: SingleLiveData<ContractApproveViewState> = _state
    /**
     * Input side of the event pipe: each ContractApprovalEvent written here is passed to the
     * mapping lambda in event. The init block writes the first one, and terminateContract can
     * write another.
     */
    val _event = MutableLiveData<ContractApprovalEvent>()
    /**
     * Boolean values copied from the controller once at construction, so later changes inside the
     * controller are not seen unless these vars are reassigned.
     */
    var isOwner: Boolean = applicationController.isOwner
    var isTerminator: Boolean = applicationController.isTerminator
    /**
     * Defaults to false. getScreenTxt uses it to pick multi-owner wording for LeaseClosure,
     * LeaseCancel, MusatahaRegistration and the lease owner waiting screen, so it only affects
     * that text if it is set before the call.
     */
    var isMultiOwners: Boolean = false
    /**
     * PostFeedback reads its current value and sends an empty string when no value has been set.
     */
    val applicationNumber = MutableLiveData<String>()

    /**
     * Runs before the property initializers below it, because Kotlin executes initializers and
     * init blocks top to bottom. The parties request is therefore issued before the event mediator
     * and the Loading state exist.
     */
    init {
        applicationController.getParties()
    }

    var isShowTimeoutScreen: Boolean? = false
    var parties: Any? = null
    /**
     * Fixed at construction from applicationType; exactly 17 types qualify. The first branch of
     * getScreenTxt needs this flag together with a finished next step. A type outside the list,
     * such as AddSubPMA or RentPayment, therefore never gets the generic downloaded screen from
     * that branch and goes to its own branch instead.
     */
    val isServiceHasDownloadableDoc = applicationType in listOf(
        LeaseRegistration,
        LeaseRenewal,
        LeaseAmendment,
        AddPMA,
        PMAAmendment,
        PMARenewal,
        WaiverMusataha,
        MortgageUnit,
        MortgageLand,
        MortgageRelease,
        NationalHousingLoanMortgage,
        LongLeaseToMusataha,
        DRCRegistration,
        DRCExpertOpinion,
        DRCExecutionStamp,
        CertificateValuationLand,
        CertificateValuationUnit
    )

    /**
     * When non-null, it adds a PAYMENT_RECEIPT button at the front of the download list and
     * supplies the document type, subtype and application id used when that button's download
     * event arrives. While it is null, no receipt button is built.
     */
    var paymentReceipt: DocumentUploadResponse? = null
    /**
     * Read only in the LeaseClosure branches of getScreenTxt, where true selects the landlord
     * waiting text and false the landlady one.
     */
    var secondPartyApprovalRequired = false

    val summaryFields = MutableLiveData<Any?>()

    /**
     * Mediator fed by _event. For each handled event kind, the lambda builds the matching
     * repository LiveData, registers it as a source with a handler or a no-op observer, and
     * returns true. The handlers are given both the mediator and the source LiveData, plus this
     * view model, so they can read and update its fields.
     */
    val event: SingleMediatorLiveData<ContractApprovalEvent> =
        _event.toSingleMediatorLiveData { event, liveData ->
            when (event) {
                is ContractApprovalEvent.LoadApplicationReview -> {
                    // The controller decides which details request to issue, so this branch needs
                    // no switch on application type. The constructor's applicationID is used for
                    // the receipt fetch; the applicationID carried by the event is not read here.
                    val applicationDetailsLiveData =
                        applicationController.loadApplicationDetails()
                    // join pairs the details result with the payment receipt fetch through
                    // ResultPairCombiner. The cast to LiveData<Result<*>> is unchecked: generic
                    // types are erased at run time, so nothing verifies the element type here, and
                    // a value of another type would only fail when it is read.
                    @Suppress("UNCHECKED_CAST")
                    val loadReviewLiveData = (applicationDetailsLiveData as LiveData<Result<*>>).join(
                        applicationReviewRepo.fetchPaymentReceipt(applicationID),
                        ResultPairCombiner
                    )
                    // ApplicationDetailsResultHandler receives the mediator, the joined source and
                    // this view model. This is the point where the combined details and receipt
                    // result are handed on.
                    liveData.addSource(
                        loadReviewLiveData,
                        ApplicationDetailsResultHandler(liveData, loadReviewLiveData, this)
                    )
                    true
                }

                is ContractApprovalEvent.DownloadDocument -> {
                    // Computed before the branch even though the PAYMENT_RECEIPT case ignores it
                    // and builds its own file name.
                    val downloadedFileName =
                        applicationController.getDownloadDocumentName(event.documentType)
                    // Each document type calls a different repository method. TITLE_DEED and the
                    // default case pass event.applicationID, while PAYMENT_RECEIPT and
                    // DISPUTE_LETTER pass this view model's applicationID.
                    val downloadContractLiveData = when (event.documentType) {
                        // The title deed download takes the application type, the event's id and
                        // output path, and the file name the controller produced for this document
                        // type.
                        GeneratedDocumentType.TITLE_DEED -> {
                            applicationsRepo.downloadTitleDeed(
                                applicationType,
                                event.applicationID,
                                event.outOutputPath,
                                downloadedFileName,
                                -1L
                            )
                        }

                        // Reads paymentReceipt at the moment the event is handled. The
                        // PAYMENT_RECEIPT button is only built while paymentReceipt is non-null,
                        // so in that flow the type, subtype and id come from the fetched receipt.
                        // The file name is Payment_Receipt followed by the receipt's applicationId
                        // and .pdf, so an id of 123 gives Payment_Receipt123.pdf.
                        GeneratedDocumentType.PAYMENT_RECEIPT -> {
                            applicationReviewRepo.downloadDocument(
                                applicationID,
                                paymentReceipt?.documentType,
                                paymentReceipt?.documentSubType,
                                event.outOutputPath,
                                "Payment_Receipt${paymentReceipt?.applicationId}.pdf",
                                applicationType,
                                -1L
                            )
                        }

                        // Unlike the other downloads, the dispute letter takes the current step
                        // string and the language flag, and no application type.
                        GeneratedDocumentType.DISPUTE_LETTER -> {
                            applicationsRepo.downloadDisputeLetter(
                                applicationID,
                                currentApplicationStep,
                                isEnglish,
                                event.outOutputPath,
                                downloadedFileName
                            )
                        }

                        else -> {
                            // Any GeneratedDocumentType without its own case above goes through
                            // the contract download, keyed by application type and the event's id.
                            applicationsRepo.downloadContractByApplicationId(
                                applicationType,
                                event.applicationID,
                                event.outOutputPath,
                                downloadedFileName
                            )
                        }
                    }
                    // Every download kind shares OpenPdfResultHandler, which gets the mediator,
                    // the download LiveData and this view model.
                    liveData.addSource(
                        downloadContractLiveData,
                        OpenPdfResultHandler(liveData, downloadContractLiveData, this)
                    )
                    true
                }

                is ContractApprovalEvent.DeleteAllPendingTasks -> {
                    // The empty observer discards every value the delete call emits, so this event
                    // changes nothing on the screen. The source is added only so that the delete
                    // LiveData is observed.
                    liveData.addSource(
                        taskRepo.deleteAllPendingTasksByApplicationId(event.applicationID)
                    ) { }
                    true
                }

                is ContractApprovalEvent.PostFeedback -> {
                    // Sends the current applicationNumber value, or an empty string when none is
                    // set, and a language label derived from isEnglish through the ifArabic and
                    // then helpers.
                    val feedbackPostLiveData = applicationReviewRepo.postFeedback(
                        applicationType,
                        applicationID,
                        applicationNumber.value ?: "",
                        event.happinessMeterReviewData,
                        "Arabic".ifArabic(!isEnglish).then("English")
                    )
                    // FeedbackResultHandler receives the post result together with the mediator
                    // and this view model.
                    liveData.addSource(
                        feedbackPostLiveData,
                        FeedbackResultHandler(liveData, feedbackPostLiveData, this)
                    )
                    true
                }

                else -> {
                    // Event kinds without a case here return false and add no source. This
                    // includes the TerminateByCourt event posted by terminateContract.
                    false
                }
            }
        }

    /**
     * Comes after the event property in the class body, so the mediator already wraps _event when
     * the first LoadApplicationReview is written. Loading is set before that event is posted.
     */
    init {
        _state.value = ContractApproveViewState.Loading
        _event.value = ContractApprovalEvent.LoadApplicationReview(applicationID)
    }

    /**
     * Puts the receipt button first, then the controller's generated documents in their own order.
     * With a receipt and two generated documents, the list holds three entries and the receipt is
     * at index 0. A new list is built on every call.
     */
    fun generateDownloadButtons(): ArrayList<DownloadButtonData> = arrayListOf(
        *(getDownloadPaymentReceiptButton().toTypedArray()),
        *(applicationController.generatedDocuments.toTypedArray())
    )

    /**
     * Returns zero or one button. When paymentReceipt is set, the button is a PAYMENT_RECEIPT
     * entry titled with download_payment_receipt and named after the receipt's documentName;
     * otherwise the list is empty.
     */
    fun getDownloadPaymentReceiptButton() = paymentReceipt?.let {
        listOf(
            DownloadButtonData(
                title = R.string.download_payment_receipt,
                type = GeneratedDocumentType.PAYMENT_RECEIPT,
                downloadDocumentName = it.documentName
            )
        )
    } ?: emptyList()

    /**
     * Branches are tested top to bottom and the first match wins. The order is: the
     * finished-download case, a next step of GENERATE_CERTIFICATE, a CANCEL or TERMINATE status
     * for types outside the cancellation group, one branch per application type, then the generic
     * DMT_REVIEW, approved and not-approved screens. Some lease branches set isApprove to true as
     * a side effect, which changes what later calls return.
     */
    fun getScreenTxt(): ScreenDetail {
        // stepName is the current step. nextApplicationStep from the controller is the step after
        // it, and each branch below tests one or the other.
        val stepName = ApplicationStep.getValue(currentApplicationStep)
        // Built on every call, even when the chosen branch shows no buttons, so the receipt and
        // the controller's document list are read each time.
        val downloadContractButton = generateDownloadButtons()
        // Any type in isServiceHasDownloadableDoc whose next step is DOWNLOAD_CONTRACT,
        // DOWNLOAD_LICENSE or COMPLETED gets this screen before any per-type logic, whatever its
        // status or role. For example, MortgageUnit with next step COMPLETED shows the downloaded
        // title and every download button here, and never reaches its own branch.
        return if (isServiceHasDownloadableDoc && applicationController.nextApplicationStep in listOf(
                ApplicationStep.DOWNLOAD_CONTRACT,
                ApplicationStep.DOWNLOAD_LICENSE,
                ApplicationStep.COMPLETED
            )
        ) {
            // getString formats your_downloaded with the type's document name and may return null,
            // in which case the title is an empty string.
            ScreenDetail(
                title = resourcesLoader.getString(
                    R.string.your_downloaded,
                    resourcesLoader.getStringOrDefault(applicationType.getDownloadedDocumentName())
                )
                    ?: "",
                generatedDocuments = downloadContractButton
            )
        } else if (applicationController.nextApplicationStep in listOf(ApplicationStep.GENERATE_CERTIFICATE)) {
            ScreenDetail(
                title = resourcesLoader.getString(
                    R.string.your_document_will_be_generated,
                    resourcesLoader.getStringOrDefault(applicationType.getDownloadedDocumentName())
                )
                    ?: "",
                desc = resourcesLoader.getStringOrDefault(R.string.you_can_now_preview_and_download),
                generatedDocuments = getDownloadPaymentReceiptButton()
            )
        } else if (applicationApproveStatus in listOf(
                ApplicationApproveStatus.CANCEL,
                ApplicationApproveStatus.TERMINATE
            ) && applicationType !in listOf(
                LeaseTerminateByCourt,
                LeaseCancel,
                LeaseClosure,
                PMACancellation,
                POATerminate
            )
        ) {
            // Reached when the status is CANCEL or TERMINATE and the type is not one of the five
            // cancellation or termination services. Those five types fall through to their own
            // branches below.
            ScreenDetail(
                title = resourcesLoader.getStringOrDefault(R.string.no_action_required)
            )
        } else if (applicationType == LeaseClosure) {
            if (stepName == ApplicationStep.INIT) {
                // Submitting at INIT counts as approval: isApprove is forced to true and keeps
                // that value for later calls.
                isApprove = true
                // isMultiOwners is checked first, then secondPartyApprovalRequired. With
                // isMultiOwners false and secondPartyApprovalRequired true, the description waits
                // for the landlord.
                val waitingText = when {
                    isMultiOwners -> R.string.waiting_for_all_applicants
                    secondPartyApprovalRequired -> R.string.wait_for_landlord_contact
                    else -> R.string.wait_for_landlady_contact
                }
                ScreenDetail(
                    title = resourcesLoader.getStringOrDefault(R.string.you_have_submitted),
                    desc = resourcesLoader.getStringOrDefault(waitingText)
                )
            } else if (stepName in listOf(ApplicationStep.LEASE_TENANT_RETURN, ApplicationStep.LEASE_OWNER_RETURN)) {
                // Also forces isApprove to true; at a return step this user has nothing to do.
                isApprove = true
                ScreenDetail(
                    title = resourcesLoader.getStringOrDefault(R.string.no_action_required)
                )
            } else if (stepName in listOf(
                    ApplicationStep.DMT_RETURN,
                    ApplicationStep.DMT_REJECT,
                    ApplicationStep.LEASE_TENANT_RETURN
                )
            ) {
                // A user who has not approved sees no action required. An approving user gets
                // wording chosen by the status, and REJECT shares the rejected text with every
                // other status except RETURN.
                if (isApprove.not()) {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.no_action_required)
                    )
                }
                else {
                    when (applicationApproveStatus) {
                        ApplicationApproveStatus.RETURN -> {
                            ScreenDetail(
                                title = resourcesLoader.getStringOrDefault(R.string.need_your_action),
                                desc = resourcesLoader.getStringOrDefault(R.string.please_revise_the_reasons)
                            )
                        }

                        ApplicationApproveStatus.REJECT -> {
                            ScreenDetail(
                                title = resourcesLoader.getStringOrDefault(R.string.your_leave_closure_request_has_been_rejected),
                                desc = resourcesLoader.getStringOrDefault(R.string.please_revise_the_reasons)
                            )
                        }

                        else -> {
                            ScreenDetail(
                                title = resourcesLoader.getStringOrDefault(R.string.your_leave_closure_request_has_been_rejected),
                                desc = resourcesLoader.getStringOrDefault(R.string.please_revise_the_reasons)
                            )
                        }
                    }
                }
            } else if (stepName == ApplicationStep.LEASE_TENANT_APPROVAL) {
                // At the tenant approval step, RETURN and ACCEPT have their own texts; REJECT,
                // null and any other status show the rejected screen.
                when (applicationApproveStatus) {
                    ApplicationApproveStatus.RETURN -> {
                        ScreenDetail(
                            title = resourcesLoader.getStringOrDefault(R.string.leave_closure_request_has_been_return),
                            desc = resourcesLoader.getStringOrDefault(R.string.reason_for_rejection_single)
                        )
                    }

                    ApplicationApproveStatus.ACCEPT -> {
                        ScreenDetail(
                            title = resourcesLoader.getStringOrDefault(R.string.tenant_leave_closure_title),
                            desc = resourcesLoader.getStringOrDefault(R.string.tenant_leave_closure_detail)
                        )
                    }

                    else -> {
                        ScreenDetail(
                            title = resourcesLoader.getStringOrDefault(R.string.your_leave_closure_request_has_been_rejected),
                            desc = resourcesLoader.getStringOrDefault(R.string.please_revise_the_reasons)
                        )
                    }
                }
            } else if (stepName == ApplicationStep.LEASE_OWNER_APPROVAL) {
                // Same status split as the tenant step, but ACCEPT asks whether anything else
                // should be added and takes the landlord or landlady wording from
                // secondPartyApprovalRequired.
                when (applicationApproveStatus) {
                    ApplicationApproveStatus.RETURN -> {
                        ScreenDetail(
                            title = resourcesLoader.getStringOrDefault(R.string.need_your_action),
                            desc = resourcesLoader.getStringOrDefault(R.string.please_revise_the_reasons)
                        )
                    }

                    ApplicationApproveStatus.REJECT -> {
                        ScreenDetail(
                            title = resourcesLoader.getStringOrDefault(R.string.your_leave_closure_request_has_been_rejected),
                            desc = resourcesLoader.getStringOrDefault(R.string.please_revise_the_reasons)
                        )
                    }

                    ApplicationApproveStatus.ACCEPT -> {
                        ScreenDetail(
                            title = resourcesLoader.getStringOrDefault(R.string.anything_else_to_add),
                            desc = if (secondPartyApprovalRequired) resourcesLoader.getStringOrDefault(R.string.wait_for_landlord_contact) else resourcesLoader.getStringOrDefault(
                                R.string.wait_for_landlady_contact
                            )
                        )
                    }

                    else -> {
                        ScreenDetail(
                            title = resourcesLoader.getStringOrDefault(R.string.your_leave_closure_request_has_been_rejected),
                            desc = resourcesLoader.getStringOrDefault(R.string.please_revise_the_reasons)
                        )
                    }
                }
            } else {
                // Any step not matched above, such as LEASE_FINAL_APPROVAL, shows only the
                // wait_for_dari_contact title.
                ScreenDetail(
                    title = resourcesLoader.getStringOrDefault(R.string.wait_for_dari_contact)
                )
            }
        } else if (applicationType == LeaseTerminateByCourt) {
            // The general cancel and terminate check skips this type, so a TERMINATE status can
            // land here, and it shows the waiting text even when isApprove is false. Only a user
            // who has not approved, with any other status, sees no action required.
            if (!isApprove && applicationApproveStatus != ApplicationApproveStatus.TERMINATE) {
                ScreenDetail(
                    title = resourcesLoader.getStringOrDefault(R.string.no_action_required)
                )
            } else {
                ScreenDetail(
                    title = resourcesLoader.getStringOrDefault(R.string.wait_for_landlady_contact)
                )
            }
        } else if (applicationType == LeaseCancel) {
            // INIT forces isApprove to true. With several owners only a success title is shown;
            // otherwise the user is also told to wait for the other party.
            if (stepName == ApplicationStep.INIT) {
                isApprove = true
                if (isMultiOwners) {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.your_request_submitted_successfully)
                    )
                } else {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.you_have_submitted_agreement_cancellation),
                        desc = resourcesLoader.getStringOrDefault(R.string.wait_for_other_party_contact)
                    )
                }
            } else {
                // After INIT the screen depends on isApprove, then isOwner: approving owners see
                // the submitted cancellation, and approving non-owners see the
                // further-cancellation title.
                if (isApprove) {
                    if (isOwner) {
                        ScreenDetail(
                            title = resourcesLoader.getStringOrDefault(R.string.agreement_cancellation_submitted),
                            desc = resourcesLoader.getStringOrDefault(R.string.tenant_leave_closure_detail)
                        )
                    } else {
                        ScreenDetail(
                            title = resourcesLoader.getStringOrDefault(R.string.further_contract_cancellation)
                        )
                    }
                } else {
                    if (isOwner) {
                        // An owner who has not approved sees the disagreement text only when there
                        // are several owners and the controller's next step is RETURNED. A single
                        // owner, or any other next step, shows no action required.
                        if (isMultiOwners && applicationController.nextApplicationStep == ApplicationStep.RETURNED) {
                            ScreenDetail(
                                title = resourcesLoader.getStringOrDefault(R.string.landlord_did_not_agree_landlady),
                                desc = resourcesLoader.getStringOrDefault(R.string.please_revise_the_reasons)
                            )
                        } else {
                            ScreenDetail(
                                title = resourcesLoader.getStringOrDefault(R.string.no_action_required)
                            )
                        }
                    } else {
                        // A user who has not approved and is not the owner sees the cancelled
                        // request with a prompt to revise the reasons.
                        ScreenDetail(
                            title = resourcesLoader.getStringOrDefault(R.string.request_cancelled),
                            desc = resourcesLoader.getStringOrDefault(R.string.please_revise_the_reasons)
                        )
                    }
                }
            }
        } else if (applicationType == SellAndPurchase) {
            // A CANCEL or TERMINATE status never reaches this branch because the general check
            // above takes it first. What is left is split on isApprove, then on isTerminator.
            if (isApprove) {
                ScreenDetail(
                    title = resourcesLoader.getStringOrDefault(R.string.sale_purchase_request_submitted),
                    desc = resourcesLoader.getStringOrDefault(R.string.your_sale_purchase_request_has_been_cancelled)
                )
            } else {
                // When isTerminator is true the user sees no action required with the rejection
                // text; otherwise they are asked to act and told the request went to the other
                // party.
                if (isTerminator) {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.no_action_required),
                        desc = resourcesLoader.getStringOrDefault(R.string.sale_purchase_request_has_been_rejected)
                    )
                } else {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.please_take_action),
                        desc = resourcesLoader.getStringOrDefault(R.string.your_request_has_been_sent_to_otherparty)
                    )
                }
            }
        } else if (applicationType == PMACancellation) {
            // The as cast throws ClassCastException if this view model was built with any other
            // controller for PMACancellation, so a PMA controller is a precondition for this type.
            val pmaApplicationController = (applicationController as PMAApplicationController)
            // Each flag falls back to false when the user, the PMA application or its bank is
            // null. isInvolveRequiredBankAndPMC is read from bank.isInitiator.
            val isRSDSignatory = pmaApplicationController.user?.isSignatory ?: false
            val isInvolveRequiredBankAndPMC =
                pmaApplicationController.pmaApplication?.bank?.isInitiator ?: false

            // PMACancellation is excluded from the general cancel check, so CANCEL can reach this
            // when. REJECT, CANCEL and RETURN each have a fixed title, and null or any other
            // status shows the further-cancellation text.
            when (applicationApproveStatus) {
                ApplicationApproveStatus.ACCEPT -> {
                    // For ACCEPT, the current step and the two flags pick the text. At
                    // BANK_APPROVAL with both flags true, the user sees submitted plus the
                    // anything-else prompt; if either flag is false, they wait for PMC approval.
                    if (stepName == ApplicationStep.BANK_APPROVAL) {
                        if (isRSDSignatory && isInvolveRequiredBankAndPMC) {
                            ScreenDetail(
                                title = resourcesLoader.getStringOrDefault(R.string.your_submitted_successfully),
                                desc = resourcesLoader.getStringOrDefault(R.string.anything_else_to_add_pma)
                            )
                        } else {
                            ScreenDetail(
                                title = resourcesLoader.getStringOrDefault(R.string.wait_for_pmc_approval)
                            )
                        }
                    } else if (stepName == ApplicationStep.PMC_SIGNATORY_APPROVAL) {
                        // At PMC_SIGNATORY_APPROVAL the cases change. Both flags true means
                        // waiting for PMC, the signatory flag alone shows submitted and waits for
                        // the bank, and neither flag means waiting for PMC.
                        if (isInvolveRequiredBankAndPMC && isRSDSignatory) {
                            ScreenDetail(
                                title = resourcesLoader.getStringOrDefault(R.string.wait_for_pmc_approval)
                            )
                        } else {
                            if (isRSDSignatory) {
                                ScreenDetail(
                                    title = resourcesLoader.getStringOrDefault(R.string.your_submitted_successfully),
                                    desc = resourcesLoader.getStringOrDefault(R.string.wait_for_bank_approval)
                                )
                            } else {
                                ScreenDetail(
                                    title = resourcesLoader.getStringOrDefault(R.string.wait_for_pmc_approval)
                                )
                            }
                        }
                    } else {
                        // Any other step with ACCEPT waits for PMC approval.
                        ScreenDetail(
                            title = resourcesLoader.getStringOrDefault(R.string.wait_for_pmc_approval)
                        )
                    }

                }

                ApplicationApproveStatus.REJECT -> {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.pma_request_already_rejected)
                    )
                }

                ApplicationApproveStatus.CANCEL -> {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.pma_request_already_cancelled)
                    )
                }

                ApplicationApproveStatus.RETURN -> {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.pma_request_was_re_sent)
                    )
                }

                else -> {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.further_contract_cancellation),
                        desc = resourcesLoader.getStringOrDefault(R.string.tenant_leave_closure_detail)
                    )
                }
            }
        } else if (applicationType == AddPMA || applicationType == PMARenewal || applicationType == PMAAmendment || applicationType == AddSubPMA) {
            // Same cast precondition as PMACancellation. pmaApplication may be null, in which case
            // the level, type and involved-party lookups receive null.
            val pmaApplicationController = (applicationController as PMAApplicationController)
            val pmaApplication = pmaApplicationController.pmaApplication
            // pmaLevel decides between main and sub wording throughout this branch; any level
            // other than MAIN gets the sub wording.
            val pmaLevel =
                PMALevel.getPMALevel(pmaApplication?.pmaLevel)
            if (applicationApproveStatus in listOf(
                    ApplicationApproveStatus.CANCEL,
                    ApplicationApproveStatus.TERMINATE
                )
            ) {
                ScreenDetail(
                    title = resourcesLoader.getStringOrDefault(R.string.no_action_required)
                )
            } else if (stepName == ApplicationStep.DOWNLOAD_CONTRACT) {
                // At DOWNLOAD_CONTRACT the title is picked by type first, then by level. Renewal
                // and amendment have fixed texts, AddPMA or AddSubPMA at MAIN gets the main
                // approved text, and any other level gets the sub text. The download buttons are
                // attached.
                ScreenDetail(
                    title = resourcesLoader.getStringOrDefault(
                        if (applicationType == PMARenewal) {
                            R.string.your_pma_renewal_is_approved
                        } else if (applicationType == PMAAmendment) {
                            R.string.your_pma_amendment_is_approved
                        } else if (pmaLevel == PMALevel.MAIN) {
                            R.string.your_pma_request_approved
                        } else {
                            R.string.your_sub_pma_request_approved
                        }
                    ),
                    generatedDocuments = downloadContractButton
                )
            } else if (stepName == ApplicationStep.DARI_PENDING_PAYMENT) {
                // At DARI_PENDING_PAYMENT, the next step chooses between the will-be-approved
                // title with a fee prompt and the approved title; both attach the download
                // buttons.
                if (applicationController.nextApplicationStep == ApplicationStep.GENERATE_CERTIFICATE) {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(
                            if (applicationType == PMARenewal) {
                                R.string.your_pma_renewal_is_approved
                            } else if (applicationType == PMAAmendment) {
                                R.string.your_pma_amendment_is_approved
                            } else if (pmaLevel == PMALevel.MAIN) {
                                R.string.your_pma_request_will_be_approved
                            } else {
                                R.string.your_sub_pma_request_will_be_approved
                            }
                        ),
                        desc = resourcesLoader.getStringOrDefault(R.string.please_pay_application_fee),
                        generatedDocuments = downloadContractButton
                    )
                } else {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(
                            if (applicationType == PMARenewal) {
                                R.string.your_pma_renewal_is_approved
                            } else if (applicationType == PMAAmendment) {
                                R.string.your_pma_amendment_is_approved
                            } else if (pmaLevel == PMALevel.MAIN) {
                                R.string.your_pma_request_approved
                            } else {
                                R.string.your_sub_pma_request_approved
                            }
                        ),
                        generatedDocuments = downloadContractButton
                    )
                }
            } else {
                // Outside those steps, an ACCEPT status is worded by level, PMA type, involved
                // parties, current step and signatory status. Other statuses go to the reject,
                // return and role-based texts further down.
                if (applicationApproveStatus == ApplicationApproveStatus.ACCEPT) {
                    val isRSDSignatory = pmaApplicationController.user?.isSignatory ?: false
                    // pmaType and involveType are looked up from the application's raw fields,
                    // which may be null when pmaApplication is null.
                    val pmaType =
                        PMAType.getPMAType(pmaApplication?.pmaType)
                    val involveType = PMAInvolvedParties.getInvolvedType(pmaApplication?.involvedParties)
                    if (pmaLevel == PMALevel.MAIN) {
                        if (pmaType == PMAType.BANK) {
                            if (involveType == PMAInvolvedParties.BankAndPMC) {
                                if (stepName == ApplicationStep.BANK_APPROVAL) {
                                    // At BANK_APPROVAL for a bank PMA that involves both bank and
                                    // PMC, a signatory whose bank is the initiator is told the
                                    // submission succeeded and PMC signatory approval is awaited.
                                    // Anyone else waits for the other party.
                                    if (pmaApplication?.bank?.isInitiator == true && isRSDSignatory) {
                                        ScreenDetail(
                                            title = resourcesLoader.getStringOrDefault(R.string.your_submitted_successfully),
                                            desc = resourcesLoader.getStringOrDefault(R.string.wait_for_pmc_signatory_approval)
                                        )
                                    } else {
                                        ScreenDetail(
                                            title = resourcesLoader.getStringOrDefault(R.string.please_wait_for_other_party_action),
                                            desc = resourcesLoader.getStringOrDefault(R.string.wait_for_sub_contract_contact)
                                        )
                                    }
                                } else if (stepName == ApplicationStep.PMC_SIGNATORY_APPROVAL) {
                                    // At PMC_SIGNATORY_APPROVAL the same test leads the other way:
                                    // the initiating bank signatory now waits for the other party,
                                    // and everyone else sees submitted and waits for the bank
                                    // signatory.
                                    if (pmaApplication?.bank?.isInitiator == true && isRSDSignatory) {
                                        ScreenDetail(
                                            title = resourcesLoader.getStringOrDefault(R.string.please_wait_for_other_party_action),
                                            desc = resourcesLoader.getStringOrDefault(R.string.wait_for_sub_contract_contact)
                                        )
                                    } else {
                                        ScreenDetail(
                                            title = resourcesLoader.getStringOrDefault(R.string.your_submitted_successfully),
                                            desc = resourcesLoader.getStringOrDefault(R.string.wait_for_bank_signatory_approval)
                                        )
                                    }
                                } else {
                                    ScreenDetail(
                                        title = resourcesLoader.getStringOrDefault(R.string.pma_request_submitted)
                                    )
                                }
                            } else {
                                // For a bank PMA without both bank and PMC involved, BANK_APPROVAL
                                // waits for the other party and any other step shows the submitted
                                // title.
                                if (stepName == ApplicationStep.BANK_APPROVAL) {
                                    ScreenDetail(
                                        title = resourcesLoader.getStringOrDefault(R.string.please_wait_for_other_party_action),
                                        desc = resourcesLoader.getStringOrDefault(R.string.wait_for_sub_contract_contact)
                                    )
                                } else {
                                    ScreenDetail(
                                        title = resourcesLoader.getStringOrDefault(R.string.pma_request_submitted)
                                    )
                                }
                            }
                        } else if (pmaType == PMAType.INVESTMENT) {
                            // Investment PMA wording depends only on whether the application
                            // details require DMT approval; a null details object or null flag
                            // counts as not required.
                            if (pmaApplication?.applicationDetails?.dmtApprovalRequired == true) {
                                ScreenDetail(
                                    title = resourcesLoader.getStringOrDefault(R.string.pma_sent_for_dmt_approval),
                                    desc = resourcesLoader.getStringOrDefault(R.string.wait_for_pmc_approval_document)
                                )
                            } else {
                                ScreenDetail(
                                    title = resourcesLoader.getStringOrDefault(R.string.your_sent_to_pmc_approval),
                                    desc = resourcesLoader.getStringOrDefault(R.string.wait_for_contract_preparation)
                                )
                            }
                        } else {
                            // For any other PMA type, the title follows the application type, with
                            // AddSubPMA sharing the amendment text with PMAAmendment. The
                            // description depends on whether the current step is PMA_APPROVAL.
                            ScreenDetail(
                                title = resourcesLoader.getStringOrDefault(
                                    if (applicationType == AddPMA) {
                                        R.string.pma_request_submitted
                                    } else if (applicationType == PMARenewal) {
                                        R.string.pma_renewal_submitted
                                    } else if (applicationType == PMAAmendment) {
                                        R.string.pma_amendment_submitted
                                    } else {
                                        R.string.pma_amendment_submitted
                                    }
                                ),
                                desc = if (stepName == ApplicationStep.PMA_APPROVAL) {
                                    resourcesLoader.getStringOrDefault(R.string.you_will_receive_a_notification_contract)
                                } else {
                                    resourcesLoader.getStringOrDefault(R.string.your_will_receive_a_notification_contract)
                                }
                            )
                        }
                    } else {
                        // For a sub-level PMA with ACCEPT, only a signatory at
                        // SECOND_PARTY_APPROVAL or FIRST_PARTY_APPROVAL gets text; everyone else
                        // gets a default ScreenDetail.
                        if (stepName == ApplicationStep.SECOND_PARTY_APPROVAL && isRSDSignatory) {
                            ScreenDetail(
                                title = resourcesLoader.getStringOrDefault(R.string.sub_pma_request_will_be_submitted),
                                desc = resourcesLoader.getStringOrDefault(R.string.wait_for_contract_preparation)
                            )
                        } else if (stepName == ApplicationStep.FIRST_PARTY_APPROVAL && isRSDSignatory) {
                            ScreenDetail(
                                title = resourcesLoader.getStringOrDefault(R.string.sub_pma_request_will_be_submitted),
                                desc = resourcesLoader.getStringOrDefault(R.string.sub_pma_has_been_sent_successfully)
                            )
                        } else {
                            ScreenDetail()
                        }
                    }
                } else {
                    // For statuses other than ACCEPT, REJECT and RETURN pick main or sub wording
                    // by level, and the rest are split by owner role.
                    if (applicationApproveStatus == ApplicationApproveStatus.REJECT) {
                        ScreenDetail(
                            title = resourcesLoader.getStringOrDefault(if (pmaLevel == PMALevel.MAIN) R.string.pma_request_already_rejected else R.string.your_sub_request_has_been_rejected)
                        )
                    } else if (applicationApproveStatus == ApplicationApproveStatus.RETURN) {
                        ScreenDetail(
                            title = resourcesLoader.getStringOrDefault(if (pmaLevel == PMALevel.MAIN) R.string.pma_request_was_re_sent else R.string.your_sub_request_have_been_returned)
                        )
                    } else {
                        if (isOwner) {
                            when (stepName) {
                                // For an owner at OWNER_FINAL_APPROVAL, a DOWNLOAD_CONTRACT status
                                // shows the approved screen with buttons; otherwise isApprove
                                // chooses between the submitted and not-approved screens.
                                ApplicationStep.OWNER_FINAL_APPROVAL -> {
                                    if (applicationApproveStatus in listOf(
                                            ApplicationApproveStatus.ACCEPT,
                                            ApplicationApproveStatus.DOWNLOAD_CONTRACT
                                        )
                                    ) {
                                        ScreenDetail(
                                            title = if (pmaLevel == PMALevel.MAIN) {
                                                resourcesLoader.getStringOrDefault(R.string.your_pma_request_approved)
                                            } else {
                                                resourcesLoader.getStringOrDefault(R.string.your_sub_pma_request_approved)
                                            },
                                            desc = resourcesLoader.getStringOrDefault(R.string.you_will_receive_a_notification_contract),
                                            generatedDocuments = downloadContractButton
                                        )
                                    } else if (isApprove) {
                                        ScreenDetail(
                                            title = resourcesLoader.getStringOrDefault(
                                                if (pmaLevel == PMALevel.MAIN) {
                                                    R.string.pma_request_submitted
                                                } else {
                                                    R.string.your_sub_pma_request_approved
                                                }
                                            ),
                                            desc = resourcesLoader.getStringOrDefault(R.string.pma_will_be_created_single)
                                        )
                                    } else {
                                        ScreenDetail(
                                            title = resourcesLoader.getStringOrDefault(R.string.you_have_not_approved)
                                        )
                                    }
                                }

                                else -> {
                                    // At other steps, an approving owner sees the approved wording
                                    // with buttons and a note that the request went to the other
                                    // party.
                                    if (isApprove) {
                                        ScreenDetail(
                                            title = resourcesLoader.getStringOrDefault(
                                                if (pmaLevel == PMALevel.MAIN) {
                                                    R.string.your_pma_request_approved
                                                } else {
                                                    R.string.your_sub_pma_request_approved
                                                }
                                            ),
                                            desc = resourcesLoader.getStringOrDefault(R.string.your_request_has_been_sent_to_other_party),
                                            generatedDocuments = downloadContractButton
                                        )
                                    } else {
                                        ScreenDetail(
                                            title = resourcesLoader.getStringOrDefault(R.string.you_have_not_approved)
                                        )
                                    }
                                }
                            }
                        } else {
                            // Non-owners are asked to sign, and only those who have approved get
                            // the download buttons.
                            if (isApprove) {
                                ScreenDetail(
                                    title = resourcesLoader.getStringOrDefault(if (pmaLevel == PMALevel.MAIN) R.string.pma_request_submitted else R.string.your_sub_pma_request_approved),
                                    desc = resourcesLoader.getStringOrDefault(R.string.please_review_and_sign),
                                    generatedDocuments = downloadContractButton
                                )
                            } else {
                                ScreenDetail(
                                    title = resourcesLoader.getStringOrDefault(R.string.not_contract_signatory_or_not_approved),
                                    desc = resourcesLoader.getStringOrDefault(R.string.please_review_and_sign)
                                )
                            }
                        }
                    }
                }
            }
        } else if (applicationType == LongLeaseToMusataha) {
            // The title is always the regarding_change_status_negotiations text; the description
            // switches on whether the next step is GENERATE_CERTIFICATE.
            val dateString =
                resourcesLoader.getStringOrDefault(R.string.regarding_change_status_negotiations)
            val mortgageApprovalText =
                if (applicationController.nextApplicationStep == ApplicationStep.GENERATE_CERTIFICATE) resourcesLoader.getStringOrDefault(
                    R.string.email_from_mortgage_approval_team
                ) else resourcesLoader.getStringOrDefault(R.string.the_final_decision_banks_or_overall_assessment)
            ScreenDetail(
                title = dateString,
                desc = mortgageApprovalText,
                generatedDocuments = downloadContractButton
            )
        } else if (applicationType == WaiverMusataha) {
            // WaiverMusataha builds the same screen as LongLeaseToMusataha, from the same
            // resources and button list.
            val dateString =
                resourcesLoader.getStringOrDefault(R.string.regarding_change_status_negotiations)
            val detailString =
                if (applicationController.nextApplicationStep == ApplicationStep.GENERATE_CERTIFICATE) resourcesLoader.getStringOrDefault(
                    R.string.email_from_mortgage_approval_team
                ) else resourcesLoader.getStringOrDefault(R.string.the_final_decision_banks_or_overall_assessment)
            ScreenDetail(
                title = dateString,
                desc = detailString,
                generatedDocuments = downloadContractButton
            )
        } else if (applicationType == RentPayment) {
            // RentPayment always shows the receipt preview prompt with the full button list.
            ScreenDetail(
                title = resourcesLoader.getStringOrDefault(R.string.please_preview_generated_receipt),
                generatedDocuments = downloadContractButton
            )
        } else if (applicationType == AddEmployee) {
            // AddEmployee always shows the same title and passes no buttons.
            ScreenDetail(
                title = resourcesLoader.getStringOrDefault(R.string.your_request_has_been_sent_to_rci_for_review)
            )
        } else if (applicationType == MortgageUnit || applicationType == MortgageLand) {
            // The title is chosen by the current step, then by the status inside each step group;
            // unmatched combinations give an empty title. For example, CHECKER_REVIEW with ACCEPT
            // gives mortgage_sent_for_approval, while MAKER_REVIEW with ACCEPT gives an empty
            // string.
            val titleText = when (stepName) {
                ApplicationStep.DARI_PENDING_PAYMENT -> resourcesLoader.getStringOrDefault(R.string.your_request_submitted)
                ApplicationStep.OWNER_APPROVAL, ApplicationStep.MAKER_RETURN -> when (applicationApproveStatus) {
                    ApplicationApproveStatus.RETURN -> resourcesLoader.getStringOrDefault(R.string.mortgage_returned)
                    ApplicationApproveStatus.REJECT -> resourcesLoader.getStringOrDefault(R.string.mortgage_rejected)
                    ApplicationApproveStatus.TERMINATE -> resourcesLoader.getStringOrDefault(R.string.mortgage_terminated)
                    else -> resourcesLoader.getStringOrDefault(R.string.mortgage_sent_for_review)
                }

                ApplicationStep.MAKER_REVIEW,
                ApplicationStep.CHECKER_RETURN,
                ApplicationStep.DMT_RETURN,
                ApplicationStep.DMT_REJECT -> when (applicationApproveStatus) {
                    ApplicationApproveStatus.RETURN -> resourcesLoader.getStringOrDefault(R.string.mortgage_returned_by_maker)
                    ApplicationApproveStatus.REJECT -> resourcesLoader.getStringOrDefault(R.string.mortgage_rejected)
                    else -> ""
                }

                ApplicationStep.CHECKER_REVIEW -> when (applicationApproveStatus) {
                    ApplicationApproveStatus.RETURN -> resourcesLoader.getStringOrDefault(R.string.mortgage_returned_by_checker)
                    ApplicationApproveStatus.REJECT -> resourcesLoader.getStringOrDefault(R.string.mortgage_rejected)
                    else -> resourcesLoader.getStringOrDefault(R.string.mortgage_sent_for_approval)
                }

                ApplicationStep.DOWNLOAD_CONTRACT -> resourcesLoader.getStringOrDefault(R.string.mortgage_registered)
                else -> ""
            }
            // Only DARI_PENDING_PAYMENT has a description; every other step leaves it empty.
            val detailText = when (stepName) {
                ApplicationStep.DARI_PENDING_PAYMENT ->
                    if (applicationController.nextApplicationStep == ApplicationStep.GENERATE_CERTIFICATE) {
                        resourcesLoader.getStringOrDefault(R.string.wait_for_certificate_generation)
                    } else {
                        resourcesLoader.getStringOrDefault(R.string.the_final_decision_banks_or_overall_assessment)
                    }

                else -> ""
            }
            ScreenDetail(
                title = titleText,
                desc = detailText,
                generatedDocuments = downloadContractButton
            )
        } else if (applicationType == NationalHousingLoanMortgage) {
            // Same step-and-status layout as MortgageUnit and MortgageLand, with housing-loan
            // texts. The difference is that DOWNLOAD_CONTRACT formats the your_downloaded text and
            // falls back to an empty title when getString returns null.
            val titleText = when (stepName) {
                ApplicationStep.DARI_PENDING_PAYMENT -> resourcesLoader.getStringOrDefault(R.string.your_request_submitted)
                ApplicationStep.OWNER_APPROVAL, ApplicationStep.MAKER_RETURN -> when (applicationApproveStatus) {
                    ApplicationApproveStatus.RETURN -> resourcesLoader.getStringOrDefault(R.string.housing_loan_mortgage_returned)
                    ApplicationApproveStatus.REJECT -> resourcesLoader.getStringOrDefault(R.string.housing_loan_mortgage_rejected)
                    ApplicationApproveStatus.TERMINATE -> resourcesLoader.getStringOrDefault(R.string.housing_loan_mortgage_terminated)
                    else -> resourcesLoader.getStringOrDefault(R.string.housing_loan_mortgage_sent_for_review)
                }

                ApplicationStep.MAKER_REVIEW,
                ApplicationStep.CHECKER_RETURN,
                ApplicationStep.DMT_RETURN,
                ApplicationStep.DMT_REJECT -> when (applicationApproveStatus) {
                    ApplicationApproveStatus.RETURN -> resourcesLoader.getStringOrDefault(R.string.housing_loan_mortgage_returned_by_maker)
                    ApplicationApproveStatus.REJECT -> resourcesLoader.getStringOrDefault(R.string.housing_loan_mortgage_rejected)
                    else -> ""
                }

                ApplicationStep.CHECKER_REVIEW -> when (applicationApproveStatus) {
                    ApplicationApproveStatus.RETURN -> resourcesLoader.getStringOrDefault(R.string.housing_loan_mortgage_returned_by_checker)
                    ApplicationApproveStatus.REJECT -> resourcesLoader.getStringOrDefault(R.string.housing_loan_mortgage_rejected)
                    else -> resourcesLoader.getStringOrDefault(R.string.housing_loan_mortgage_sent_for_approval)
                }

                ApplicationStep.DOWNLOAD_CONTRACT -> resourcesLoader.getString(
                    R.string.your_downloaded,
                    resourcesLoader.getStringOrDefault(applicationType.getDownloadedDocumentName())
                )
                    ?: ""

                else -> ""
            }
            // The description is set only when the current step is DARI_PENDING_PAYMENT and the
            // next step is GENERATE_CERTIFICATE; otherwise it is empty.
            val detailText =
                if (stepName == ApplicationStep.DARI_PENDING_PAYMENT && applicationController.nextApplicationStep == ApplicationStep.GENERATE_CERTIFICATE) {
                    resourcesLoader.getStringOrDefault(R.string.wait_for_certificate_generation)
                } else {
                    ""
                }
            ScreenDetail(
                title = titleText,
                desc = detailText,
                generatedDocuments = downloadContractButton
            )
        } else if (applicationType == MortgageRelease) {
            // MortgageRelease switches on status first, then on step. ACCEPT has text only at
            // OWNER_APPROVAL, MAKER_RETURN and CHECKER_REVIEW, and PAYMENT shows the submitted
            // title.
            val titleText = when (applicationApproveStatus) {
                ApplicationApproveStatus.RETURN -> resourcesLoader.getStringOrDefault(R.string.mortgage_release_returned)
                ApplicationApproveStatus.REJECT -> resourcesLoader.getStringOrDefault(R.string.mortgage_release_rejected)
                ApplicationApproveStatus.ACCEPT -> when (stepName) {
                    ApplicationStep.OWNER_APPROVAL, ApplicationStep.MAKER_RETURN -> resourcesLoader.getStringOrDefault(R.string.mortgage_release_sent_for_review)
                    ApplicationStep.CHECKER_REVIEW -> resourcesLoader.getStringOrDefault(R.string.mortgage_release_sent_for_approval)
                    else -> ""
                }

                ApplicationApproveStatus.PAYMENT -> resourcesLoader.getStringOrDefault(R.string.your_request_submitted)
                else -> ""
            }
            // With PAYMENT, the description asks for fees unless the next step is already
            // DOWNLOAD_CONTRACT or COMPLETED; other statuses leave it empty.
            val detailText = when (applicationApproveStatus) {
                ApplicationApproveStatus.PAYMENT ->
                    if (applicationController.nextApplicationStep in listOf(
                            ApplicationStep.DOWNLOAD_CONTRACT,
                            ApplicationStep.COMPLETED
                        )
                    ) {
                        resourcesLoader.getStringOrDefault(R.string.the_final_decision_banks_or_overall_assessment)
                    } else {
                        resourcesLoader.getStringOrDefault(R.string.please_pay_the_fees)
                    }

                else -> ""
            }
            ScreenDetail(
                title = titleText,
                desc = detailText,
                generatedDocuments = downloadContractButton
            )
        } else if (applicationType == MortgageModification) {
            // Picks a resource id first and resolves it once below. RETURN is worded by the
            // current step and ACCEPT by the controller's next step. Any status outside RETURN,
            // REJECT, ACCEPT and PAYMENT, null included, gets the generic status text. For
            // example, ACCEPT with next step PENDING_MAKER_REVIEW_RELEASE gives
            // mortgage_modification_sent_to_maker.
            val titleRes = when (applicationApproveStatus) {
                ApplicationApproveStatus.RETURN -> when (stepName) {
                    ApplicationStep.OWNER_APPROVAL,
                    ApplicationStep.MAKER_REVIEW,
                    ApplicationStep.CHECKER_RETURN,
                    ApplicationStep.DMT_REJECT -> R.string.mortgage_modification_returned

                    ApplicationStep.CHECKER_REVIEW,
                    ApplicationStep.CHECKER_REVIEW_RELEASE,
                    ApplicationStep.MAKER_REVIEW_RELEASE -> R.string.mortgage_modification_returned_by_checker

                    else -> R.string.your_document_has_been_returned
                }

                ApplicationApproveStatus.REJECT -> R.string.mortgage_modification_rejected
                ApplicationApproveStatus.ACCEPT -> when (applicationController.nextApplicationStep) {
                    ApplicationStep.OWNER_APPROVAL -> R.string.mortgage_modification_sent_to_owner
                    ApplicationStep.PENDING_CHECKER_APPROVAL -> R.string.mortgage_modification_sent_to_checker
                    ApplicationStep.PENDING_MAKER_REVIEW,
                    ApplicationStep.PENDING_MAKER_REVIEW_RELEASE -> R.string.mortgage_modification_sent_to_maker

                    else -> R.string.mortgage_modification_submitted
                }

                ApplicationApproveStatus.PAYMENT -> R.string.mortgage_modification_payment
                else -> R.string.mortgage_modification_status
            }
            val detailText = when (applicationApproveStatus) {
                ApplicationApproveStatus.PAYMENT -> resourcesLoader.getStringOrDefault(R.string.please_pay_the_fees)
                else -> ""
            }
            ScreenDetail(
                title = resourcesLoader.getStringOrDefault(titleRes),
                desc = detailText,
                generatedDocuments = downloadContractButton
            )
        } else if (applicationType == MusatahaRegistration) {
            // For the Musataha title, ACCEPT is worded by step and, at OWNER_APPROVAL, by
            // isMultiOwners; unmatched steps or statuses give an empty title.
            val titleText = when (applicationApproveStatus) {
                ApplicationApproveStatus.RETURN -> resourcesLoader.getStringOrDefault(R.string.musataha_returned)
                ApplicationApproveStatus.REJECT -> resourcesLoader.getStringOrDefault(R.string.musataha_rejected)
                ApplicationApproveStatus.ACCEPT -> when (stepName) {
                    ApplicationStep.OWNER_APPROVAL -> if (isMultiOwners) {
                        resourcesLoader.getStringOrDefault(R.string.musataha_waiting_for_all_owners)
                    } else {
                        resourcesLoader.getStringOrDefault(R.string.musataha_owner_approved)
                    }

                    ApplicationStep.MUSATAHA_APPROVAL -> resourcesLoader.getStringOrDefault(R.string.musataha_approved)
                    else -> ""
                }

                ApplicationApproveStatus.TERMINATE -> resourcesLoader.getStringOrDefault(R.string.musataha_terminated)
                ApplicationApproveStatus.PAYMENT -> resourcesLoader.getStringOrDefault(R.string.musataha_payment)
                else -> ""
            }
            val detailText = when (applicationApproveStatus) {
                ApplicationApproveStatus.ACCEPT -> when (stepName) {
                    ApplicationStep.OWNER_APPROVAL -> if (isMultiOwners) {
                        resourcesLoader.getStringOrDefault(R.string.wait_for_other_owners_approval)
                    } else {
                        resourcesLoader.getStringOrDefault(R.string.musataha_sent_for_approval)
                    }

                    ApplicationStep.MUSATAHA_APPROVAL -> resourcesLoader.getStringOrDefault(R.string.musataha_wait_for_contract)
                    else -> ""
                }

                else -> ""
            }
            // Buttons appear only at DOWNLOAD_CONTRACT and DARI_PENDING_PAYMENT; every other step
            // passes an empty list.
            val buttons = if (stepName !in listOf(
                    ApplicationStep.DOWNLOAD_CONTRACT,
                    ApplicationStep.DARI_PENDING_PAYMENT
                )
            ) emptyList() else downloadContractButton
            ScreenDetail(
                title = titleText,
                desc = detailText,
                generatedDocuments = buttons
            )
        } else if (applicationType == DRCRegistration) {
            // Each case yields a pair of title and detail resources, destructured here and
            // resolved together below. The current step picks the group and the status picks the
            // pair, with the pending pair covering statuses a group does not list. For example,
            // CONCESSION_CASE with TERMINATE gives the pending pair, while STRIKE_CASE with
            // TERMINATE gives the strike-rejected pair.
            val (titleRes, detailRes) = when (stepName) {
                ApplicationStep.PLAINTIFF_SUBMIT_APPROVAL -> when (applicationApproveStatus) {
                    ApplicationApproveStatus.ACCEPT -> R.string.drc_case_submitted_title to R.string.drc_case_submitted_detail
                    ApplicationApproveStatus.REJECT,
                    ApplicationApproveStatus.RETURN,
                    ApplicationApproveStatus.TERMINATE -> R.string.drc_case_not_submitted_title to R.string.drc_case_not_submitted_detail

                    else -> R.string.drc_case_pending_title to R.string.drc_case_pending_detail
                }

                ApplicationStep.STRIKE_CASE -> when (applicationApproveStatus) {
                    ApplicationApproveStatus.ACCEPT -> R.string.drc_strike_case_accepted_title to R.string.drc_strike_case_accepted_detail
                    ApplicationApproveStatus.REJECT,
                    ApplicationApproveStatus.RETURN,
                    ApplicationApproveStatus.TERMINATE -> R.string.drc_strike_case_rejected_title to R.string.drc_strike_case_rejected_detail

                    else -> R.string.drc_case_pending_title to R.string.drc_case_pending_detail
                }

                // STRIKED_CASE_LETTER shows its letter text for a DOWNLOAD_CONTRACT status rather
                // than for ACCEPT.
                ApplicationStep.STRIKED_CASE_LETTER -> when (applicationApproveStatus) {
                    ApplicationApproveStatus.DOWNLOAD_CONTRACT -> R.string.drc_strike_case_letter_title to R.string.drc_strike_case_letter_detail
                    ApplicationApproveStatus.REJECT,
                    ApplicationApproveStatus.RETURN,
                    ApplicationApproveStatus.TERMINATE -> R.string.drc_strike_case_rejected_title to R.string.drc_strike_case_rejected_detail

                    else -> R.string.drc_case_pending_title to R.string.drc_case_pending_detail
                }

                ApplicationStep.CONCESSION_CASE -> when (applicationApproveStatus) {
                    ApplicationApproveStatus.ACCEPT -> R.string.drc_concession_accepted_title to R.string.drc_concession_accepted_detail
                    ApplicationApproveStatus.REJECT,
                    ApplicationApproveStatus.RETURN -> R.string.drc_concession_rejected_title to R.string.drc_concession_rejected_detail

                    else -> R.string.drc_case_pending_title to R.string.drc_case_pending_detail
                }

                ApplicationStep.DROPPED_CASE -> when (applicationApproveStatus) {
                    ApplicationApproveStatus.RETURN -> R.string.drc_dropped_case_returned_title to R.string.drc_dropped_case_returned_detail
                    ApplicationApproveStatus.ACCEPT -> R.string.drc_dropped_case_accepted_title to R.string.drc_dropped_case_accepted_detail
                    else -> R.string.drc_case_pending_title to R.string.drc_case_pending_detail
                }

                // A rejected resubmission has a title but an empty_string detail.
                ApplicationStep.RESUBMIT_DROPPED_CASE -> when (applicationApproveStatus) {
                    ApplicationApproveStatus.REJECT -> R.string.drc_resubmit_rejected_title to R.string.empty_string
                    ApplicationApproveStatus.ACCEPT -> R.string.drc_resubmit_accepted_title to R.string.drc_resubmit_accepted_detail
                    else -> R.string.drc_case_pending_title to R.string.drc_case_pending_detail
                }

                ApplicationStep.SETTLEMENT_APPROVAL -> when (applicationApproveStatus) {
                    ApplicationApproveStatus.ACCEPT -> R.string.drc_settlement_accepted_title to R.string.drc_settlement_accepted_detail
                    ApplicationApproveStatus.REJECT,
                    ApplicationApproveStatus.RETURN -> R.string.drc_settlement_rejected_title to R.string.drc_settlement_rejected_detail

                    else -> R.string.drc_case_pending_title to R.string.drc_case_pending_detail
                }

                ApplicationStep.EXTEND_APPROVAL -> when (applicationApproveStatus) {
                    ApplicationApproveStatus.ACCEPT -> R.string.drc_extension_accepted_title to R.string.drc_extension_accepted_detail
                    ApplicationApproveStatus.REJECT,
                    ApplicationApproveStatus.RETURN -> R.string.drc_extension_rejected_title to R.string.drc_extension_rejected_detail

                    else -> R.string.drc_case_pending_title to R.string.drc_case_pending_detail
                }

                // DMT_RETURN and DMT_REJECT show the returned pair whatever the status.
                ApplicationStep.DMT_RETURN,
                ApplicationStep.DMT_REJECT -> R.string.drc_dmt_returned_title to R.string.drc_dmt_returned_detail

                else -> if (applicationApproveStatus == ApplicationApproveStatus.DOWNLOAD_CONTRACT) {
                    // Steps without a case show a dispute letter text only for a DOWNLOAD_CONTRACT
                    // status, using the unresolved variant at UNRESOLVED_DISPUTE_LETTER; anything
                    // else resolves empty_string for both title and detail.
                    if (stepName == ApplicationStep.UNRESOLVED_DISPUTE_LETTER) {
                        R.string.drc_unresolved_dispute_letter_title to R.string.drc_unresolved_dispute_letter_detail
                    } else {
                        R.string.drc_dispute_letter_title to R.string.drc_dispute_letter_detail
                    }
                } else {
                    R.string.empty_string to R.string.empty_string
                }
            }
            ScreenDetail(
                title = resourcesLoader.getStringOrDefault(titleRes),
                desc = resourcesLoader.getStringOrDefault(detailRes),
                generatedDocuments = downloadContractButton
            )
        } else if (applicationType == DRCExpertOpinion) {
            // DRCExpertOpinion has wording only for RETURN and PAYMENT; every other status
            // resolves empty_string for both title and detail.
            val (titleRes, detailRes) = when (applicationApproveStatus) {
                ApplicationApproveStatus.RETURN -> R.string.drc_expert_opinion_returned to R.string.empty_string
                ApplicationApproveStatus.PAYMENT -> R.string.drc_expert_opinion_payment_title to R.string.drc_expert_opinion_payment_detail
                else -> R.string.empty_string to R.string.empty_string
            }
            ScreenDetail(
                title = resourcesLoader.getStringOrDefault(titleRes),
                desc = resourcesLoader.getStringOrDefault(detailRes),
                generatedDocuments = downloadContractButton
            )
        } else if (applicationType == DRCExecutionStamp) {
            val (titleRes, detailRes) = when (applicationApproveStatus) {
                ApplicationApproveStatus.PAYMENT -> R.string.drc_execution_stamp_payment to R.string.empty_string
                else -> R.string.empty_string to R.string.empty_string
            }
            // Unlike the other DRC types, this passes the controller's generated documents
            // directly, so no payment receipt button is shown even when paymentReceipt is set.
            ScreenDetail(
                title = resourcesLoader.getStringOrDefault(titleRes),
                desc = resourcesLoader.getStringOrDefault(detailRes),
                generatedDocuments = applicationController.generatedDocuments
            )
        } else if (applicationType == ProfessionalRegistration || applicationType == BrokerIndividualRegistration || applicationType == BrokerEmployeeRegistration) {
            // All three registration types share one fixed title.
            ScreenDetail(
                title = resourcesLoader.getStringOrDefault(R.string.your_registration_request_submitted)
            )
        } else if (applicationType == CertificateValuationLand || applicationType == CertificateValuationUnit) {
            // For both valuation certificates, PAYMENT shows the payment texts and every other
            // status, null included, shows no action required.
            when (applicationApproveStatus) {
                ApplicationApproveStatus.CANCEL -> {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.no_action_required)
                    )
                }

                ApplicationApproveStatus.PAYMENT -> {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.certificate_valuation_payment_title),
                        desc = resourcesLoader.getStringOrDefault(R.string.certificate_valuation_payment_detail)
                    )
                }

                else -> {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.no_action_required)
                    )
                }
            }
        } else if (applicationType == POATerminate) {
            ScreenDetail(
                title = resourcesLoader.getStringOrDefault(R.string.poa_termination_submitted)
            )
        } else if (applicationType == AddPOA) {
            // AddPOA shows no action required whatever the step or status.
            ScreenDetail(
                title = resourcesLoader.getStringOrDefault(R.string.no_action_required)
            )
        } else if (applicationType == OffPlanToCompleteUnit || applicationType == OffPlanToCompleteLand) {
            // Off-plan conversion is worded by the current step. DARI_PENDING_PAYMENT asks for
            // payment, GENERATE_CERTIFICATE formats the document name into the title, and any
            // other step shows submitted; all three carry the buttons.
            if (stepName == ApplicationStep.DARI_PENDING_PAYMENT) ScreenDetail(
                title = resourcesLoader.getStringOrDefault(R.string.your_request_submitted),
                desc = resourcesLoader.getStringOrDefault(R.string.please_pay_the_amount_below),
                generatedDocuments = downloadContractButton
            )
            else if (stepName == ApplicationStep.GENERATE_CERTIFICATE) ScreenDetail(
                title = resourcesLoader.getString(
                    R.string.your_document_will_be_generated,
                    resourcesLoader.getStringOrDefault(applicationType.getDownloadedDocumentName())
                )
                    ?: "",
                desc = resourcesLoader.getStringOrDefault(R.string.you_can_now_preview_and_download),
                generatedDocuments = downloadContractButton
            )
            else ScreenDetail(
                title = resourcesLoader.getStringOrDefault(R.string.your_application_submitted),
                generatedDocuments = downloadContractButton
            )
        } else if (stepName == ApplicationStep.DMT_REVIEW) {
            // Types not matched above reach the generic screens, and a current step of DMT_REVIEW
            // is checked before isApprove.
            ScreenDetail(
                title = resourcesLoader.getStringOrDefault(R.string.you_will_be_contacted),
                desc = resourcesLoader.getStringOrDefault(R.string.wait_for_landlady_contact)
            )
        } else if (isApprove) {
            // detailText becomes the hint: lease registration, renewal and amendment get the
            // pending-payment note, and other types get empty_string.
            val detailText = if (applicationType == LeaseRegistration ||
                applicationType == LeaseRenewal ||
                applicationType == LeaseAmendment
            ) {
                R.string.wait_for_pending_payment
            } else {
                R.string.empty_string
            }
            if (isOwner) {
                // An approving owner outside the owner and final lease approval steps sees the
                // submitted title for the lease type, with buttons. At those two steps they wait
                // for the tenant, or for all applicants when isMultiOwners is true.
                if (stepName != ApplicationStep.LEASE_OWNER_APPROVAL && stepName != ApplicationStep.LEASE_FINAL_APPROVAL) {
                    ScreenDetail(
                        title = if (applicationType == LeaseRegistration) {
                            resourcesLoader.getStringOrDefault(R.string.your_lease_registration_request_submitted)
                        } else if (applicationType == LeaseAmendment) {
                            resourcesLoader.getStringOrDefault(R.string.your_lease_amendment_request_submitted)
                        } else if (applicationType == LeaseRenewal) {
                            resourcesLoader.getStringOrDefault(R.string.your_lease_renewal_request_submitted)
                        } else {
                            resourcesLoader.getStringOrDefault(R.string.your_request_submitted)
                        },
                        hint = resourcesLoader.getStringOrDefault(detailText),
                        generatedDocuments = downloadContractButton
                    )
                } else {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.you_will_be_contacted),
                        desc = if (isMultiOwners) resourcesLoader.getStringOrDefault(R.string.waiting_for_all_applicants) else resourcesLoader.getStringOrDefault(
                            R.string.wait_for_tenant_contact
                        ),
                        hint = resourcesLoader.getStringOrDefault(detailText)
                    )
                }
            } else {
                // For approving non-owners, a next step of DMT_REVIEW waits for the landlady,
                // LEASE_TENANT_PAYMENT shows submitted with buttons, and any other step waits for
                // the tenant.
                if (applicationController.nextApplicationStep == ApplicationStep.DMT_REVIEW) {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.you_will_be_contacted),
                        desc = resourcesLoader.getStringOrDefault(R.string.wait_for_landlady_contact)
                    )
                } else if (stepName == ApplicationStep.LEASE_TENANT_PAYMENT) {
                    ScreenDetail(
                        title = if (applicationType == LeaseRegistration) {
                            resourcesLoader.getStringOrDefault(R.string.your_lease_registration_request_submitted)
                        } else if (applicationType == LeaseAmendment) {
                            resourcesLoader.getStringOrDefault(R.string.your_lease_amendment_request_submitted)
                        } else if (applicationType == LeaseRenewal) {
                            resourcesLoader.getStringOrDefault(R.string.your_lease_renewal_request_submitted)
                        } else resourcesLoader.getStringOrDefault(R.string.your_request_submitted),
                        generatedDocuments = downloadContractButton
                    )
                } else {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.you_will_be_contacted),
                        desc = resourcesLoader.getStringOrDefault(R.string.wait_for_tenant_contact)
                    )
                }
            }
        } else {
            // When not approved, isTerminator is checked first. Otherwise RETURN shows the
            // returned title and every other status, null included, shows the rejected title.
            if (isTerminator) {
                ScreenDetail(
                    title = resourcesLoader.getStringOrDefault(R.string.no_action_required)
                )
            } else {
                if (applicationApproveStatus == ApplicationApproveStatus.RETURN) {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.your_document_has_been_returned)
                    )
                } else {
                    ScreenDetail(
                        title = resourcesLoader.getStringOrDefault(R.string.your_document_has_been_rejected)
                    )
                }
            }
        }
    }

    /**
     * Forwards clearing to the controller; nothing else is released here.
     */
    public override fun onCleared() {
        applicationController.onCleared()
    }


    /**
     * Posts TerminateByCourt with contractID when it is set and does nothing otherwise. The event
     * mapper has no case for this kind and returns false for it.
     */
    fun terminateContract() {
        contractID?.let {
            _event.value = ContractApprovalEvent.TerminateByCourt(it)
        }
    }
}
