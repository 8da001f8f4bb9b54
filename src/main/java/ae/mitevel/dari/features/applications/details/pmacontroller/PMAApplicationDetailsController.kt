/*
 * Builds the details screen for a PMA application at one workflow step and answers the screen's
 * questions about that step. loadApplicationDetails joins the PMA details-with-documents request
 * with a second stream that pairs the contract classification lookup with the payment breakdown.
 * Each mapping step stores its successful data in private fields, and the final combiner reads
 * those fields to fill in the PMA type names and build screenData through toReview. The
 * terminator, initiator, owner and edit flags come only from the step and type given at
 * construction. getDownloadFileName, onApplicationFieldClicked and logTaskEvents read state that a
 * successful load fills in, so before one they return an empty name or null, or send null details.
 */
package ae.mitevel.dari.features.applications.details.pmacontroller

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.application.fragment.toUIParties
import ae.mitevel.dari.core.local.entity.ContractClassification
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.pma.InvestmentContractDetails
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.contract.review.PmaApplicationDetailsWithDocumentResponse
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.utils.zip
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.applications.details.mapper.toReview
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

/**
 * applicationID is a var so that setApplicationID can point later calls of loadApplicationDetails
 * at another application; calls already made keep the old id.
 */
class PMAApplicationDetailsController(
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val lookUpsRepo: LookUpsRepo,
    private val resourcesLoader: ResourcesLoader,
    private var applicationID: Long,
    private val selectedApplicationType: ApplicationType,
    // Accepted for the callers' signature only (the factories pass the language); the approve
    // status always starts as false.
    isEnglish: Boolean,
    private val applicationStep: ApplicationStep,
    private val paymentRepo: PaymentRepo,
    private val isOpenFromTask: Boolean = false
) : ApplicationDetailsController {
    /**
     * No constructor argument sets it.
     */
    override var approveStatus: Boolean = false
    override val currentApplicationStep: ApplicationStep = applicationStep
    override var screenTitle: String? = null
    /**
     * Fixed at UNKNOWN whatever status the loaded details report; applicationStepStatus below
     * behaves the same way.
     */
    override val applicationProgressStatus: ApplicationProgressStatus
        get() = ApplicationProgressStatus.UNKNOWN
    override val applicationStepStatus: ApplicationStepStatus
        get() = ApplicationStepStatus.UNKNOWN

    /**
     * This controller has no success screen, so the result is null for every approve status.
     */
    override fun getSuccessApplicationFields(
        applicationApproveStatus: ApplicationApproveStatus
    ): SuccessScreenFields? = null

    override fun isExpiredMoreThan() = false
    override var allowApplicationCancel: Boolean? = null
    override var applicationNumber: String? = null
    /**
     * Only a successful details result replaces this, via toReview; a failed load leaves the
     * earlier value in place.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    override var commonApplicationDetails: CommonApplicationDetails? = null
    /**
     * Set during a successful load. It is true only when the meter is not marked as shown, the
     * user is the initiator and the status maps to COMPLETED; for example happinessMeter = null,
     * initiator = true and a completed status give true.
     */
    override var showHappinessMeterDialog: Boolean = false
    /**
     * These private fields are caches that loadApplicationDetails fills from successful responses.
     * They stay null until then.
     */
    private var applicationDetails: AddPMAApplicationDetailsResponse? = null
    private var documents: List<DocumentUploadResponse>? = null
    private var paymentBreakdown: PaymentBreakdown? = null
    private var downloadContractFileName: String? = null
    private var investmentContract: InvestmentContractDetails? = null
    override val canDownloadTitleDeed: Boolean
        get() = false
    /**
     * The init block overwrites this starting value.
     */
    private var isTerminator: Boolean = false

    /**
     * Sets the flag to true only; nothing in this class sets it back to false.
     */
    override fun setTerminator() {
        isTerminator = true
    }

    override fun isTerminator() = isTerminator

    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }

    /**
     * True only at OWNER_APPROVAL and OWNER_FINAL_APPROVAL.
     */
    override fun isOwner() = currentApplicationStep in arrayOf(
            ApplicationStep.OWNER_APPROVAL,
            ApplicationStep.OWNER_FINAL_APPROVAL
        )

    // Fixed at construction; later calls to setTerminator() do not change it.
    private val isInitiator: Boolean

    override fun isInitiator() = isInitiator

    /**
     * These are the return and reject steps. Each one is also in the first terminator list in
     * init, so every editable step is a terminator step.
     */
    override val allowEdit: Boolean
        get() = currentApplicationStep in arrayOf(
            ApplicationStep.OWNER_RETURN,
            ApplicationStep.PMA_RETURN,
            ApplicationStep.BANK_RETURN,
            ApplicationStep.PMC_SIGNATORY_RETURN,
            ApplicationStep.INVESTOR_RETURN,
            ApplicationStep.DMT_REJECT,
            ApplicationStep.SECOND_PARTY_RETURN,
            ApplicationStep.FIRST_PARTY_RETURN
        )

    /**
     * This controller has no property id; the value is always null.
     */
    override val propertyId: Long?
        get() = null

    init {
        // A step is a terminator step in two cases: it is in the first list, whatever the type, or
        // the application type is PMACancellation at an approval step. For example,
        // PMACancellation at PMA_APPROVAL gives true, and any other type at PMA_APPROVAL gives
        // false.
        isTerminator = arrayOf(
            ApplicationStep.PMA_RETURN,
            ApplicationStep.OWNER_FINAL_APPROVAL,
            ApplicationStep.OWNER_RETURN,
            ApplicationStep.BANK_RETURN,
            ApplicationStep.PMC_SIGNATORY_RETURN,
            ApplicationStep.INVESTOR_RETURN,
            ApplicationStep.DMT_REJECT,
            ApplicationStep.SECOND_PARTY_RETURN,
            ApplicationStep.FIRST_PARTY_RETURN,
        ).contains(currentApplicationStep) ||
                (selectedApplicationType == PMACancellation &&
                        arrayOf(
                            ApplicationStep.PMA_APPROVAL,
                            ApplicationStep.OWNER_APPROVAL,
                            ApplicationStep.OWNER_FINAL_APPROVAL
                        ).contains(currentApplicationStep))
        // This must come after isTerminator is computed, so both flags start with the same value.
        isInitiator = isTerminator
    }

    /**
     * Empty until the lookup succeeds. While it is empty, the pmaType search in the final combiner
     * finds nothing and the type names stay unset.
     */
    private var contractClassification = listOf<ContractClassification>()

    /**
     * hasPaymentReceipt is not read here. applicationWorkflow and ui go straight to toReview. The
     * outer combiner receives the details result and the result of the inner zip.
     */
    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        ui: TaskUI?,
        hasPaymentReceipt: Boolean
    ) =
        zip(applicationReviewRepo.getPmaApplicationDetailsDocumentsProperties(applicationID).map {
            // Only a successful result updates the caches; any other result passes through
            // unchanged at the end of the map.
            if (it is Result.Success<PmaApplicationDetailsWithDocumentResponse>) {
                applicationDetails = it.data.pmaApplicationDetails
                documents = it.data.documents

                investmentContract =
                    it.data.pmaApplicationDetails?.investmentContract

                // Uses an empty title if the resource cannot be loaded.
                screenTitle = resourcesLoader.getStringOrDefault(R.string.pma, "")

                // Evaluated only for its side effects; the result is not kept.
                applicationDetails?.possessiveMortgage?.let { possessiveMortgage ->
                    possessiveMortgage.endDate(possessiveMortgage.startDate).time
                }

                // Both values are null when the response has no nested applicationDetails.
                allowApplicationCancel = applicationDetails?.applicationDetails?.canCancel
                applicationNumber = applicationDetails?.applicationDetails?.applicationNumber

                // The contract number comes first and the application number is the fallback. For
                // example, contractNo "C12" gives "PMA Contract_C12.pdf".
                downloadContractFileName = "PMA Contract_${
                    applicationDetails?.contractNo
                        ?: applicationDetails?.applicationDetails?.applicationNumber
                }.pdf"

                // Stays null when the details response has no PMA details. applicationType takes
                // the PMA application type.
                commonApplicationDetails = applicationDetails?.let {
                    // maxAllowedMaxDate comes from the cancel window, and documents comes from the
                    // document list stored just above.
                    CommonApplicationDetails(
                        applicationId = it.applicationId,
                        applicationNumber = applicationNumber,
                        applicationStatus = it.applicationDetails?.applicationStatus,
                        plotID = null,
                        contractNo = it.contractNo,
                        initiatorName = it.applicationDetails?.initiatorName,
                        initiatorNameAr = it.applicationDetails?.initiatorNameAr,
                        applicationType = it.applicationType,
                        contractStartDate = it.agreement?.contStartDate,
                        contractEndDate = it.agreement?.contEndDate,
                        documents = documents,
                        maxAllowedMaxDate = it.allowedCancelWindow?.maxDate
                    )
                }

                // The flag is recomputed only when the nested details exist; otherwise it keeps
                // its earlier value.
                applicationDetails?.applicationDetails?.let { applicationDetailsResponse ->
                    showHappinessMeterDialog =
                        (applicationDetailsResponse.happinessMeter != true) && (
                                (applicationDetailsResponse.initiator == true) && (ApplicationProgressStatus.getTaskState(
                                    applicationDetailsResponse.applicationStatus
                                ) == ApplicationProgressStatus.COMPLETED)
                                )
                }
            }
            // The result is emitted as received, so the outer combiner can still see failures.
            it

        },
            zip(
                lookUpsRepo.getContractClassificationLookup().map{
                    // A failed lookup keeps the previous list, and the result still goes on to the
                    // combiner.
                    if(it is Result.Success<List<ContractClassification>>){
                        contractClassification = it.data
                    }
                    it
                },paymentRepo.getPaymentBreakdown(
                    applicationId = applicationID,
                    applicationType = selectedApplicationType,
                    currentApplicationStep = currentApplicationStep,
                )


                ) { first, second ->
                    if (second is Result.Success<PaymentBreakdown>) {
                        // A failed breakdown leaves paymentBreakdown at its previous value.
                        paymentBreakdown = second.data
                    }
                    // Only the lookup result is passed on. The breakdown result is dropped here,
                    // so a failed breakdown request never appears in the value the outer combiner
                    // gets.
                    first
                }
        ) { pmaData, contractClassification ->
            if (pmaData is Result.Success<PmaApplicationDetailsWithDocumentResponse>) {
                // Both branches have delivered here, so the stored classifications and payment
                // breakdown are available. A null pmaType matches no classification, and
                // paymentBreakdown stays null if the breakdown request failed.
                this@PMAApplicationDetailsController.contractClassification.find { classification ->
                    classification.classificationConst.contentEquals(applicationDetails?.pmaType)
                }?.let { classification ->
                    applicationDetails?.pmaTypeEn = classification.nameEn
                    // The names are written onto applicationDetails, the object cached from the
                    // details response, before the review screen is built.
                    applicationDetails?.pmaTypeAr = classification.nameAr
                }
                // Builds the field groups and field map for the review from the raw response, the
                // step and the isOpenFromTask flag given at construction.
                screenData = toReview(
                    pmaData.data,
                    paymentBreakdown,
                    ui,
                    applicationWorkflow,
                    resourcesLoader,
                    applicationStep,
                    isOpenFromTask
                )
            }
            // The returned value joins the details result and the classification result with and;
            // the payment breakdown outcome plays no part in it.
            pmaData.and(contractClassification)
        }

    override fun onClear() {

    }

    /**
     * Gives the same contract file name for every document type, and an empty name until a
     * successful load has built one.
     */
    override fun getDownloadFileName(documentType: GeneratedDocumentType): String =
        downloadContractFileName ?: ""

    override fun onEtisalatBannerClick(analyticEvent: MutableLiveData<ApplicationDetailsEvent>) {
    }

    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        taskTitle: String?,
        taskCategory: String?,
        applicationID: Long?,
        source: String?,
        isHighPriority: Boolean
    ) {
        // The applicationID sent is the parameter, not the controller's field. Before a successful
        // load, both detail arguments are null.
        applicationsAnalytic.pmaApplicationEvents(
            commonApplicationDetails,
            taskTitle,
            applicationStep.value,
            taskCategory,
            applicationID,
            source,
            applicationDetails,
            isHighPriority
        )
    }

    /**
     * Returns null without posting anything while no investment contract is loaded. FIRST_PARTIES
     * and SECOND_PARTIES each map their party list to UI parties, and an absent list becomes
     * empty.
     */
    override fun onApplicationFieldClicked(
        field: ApplicationField,
        onApplicationDetail: MutableLiveData<*>
    ): Pair<*, *>? {
        if (investmentContract == null) return null
        // This local variable hides the screenTitle property, so clicking a field never changes
        // the screen's title.
        var screenTitle = ""
        // Any other key gives an empty title and an empty list. An event is still posted to a
        // non-null LiveData in that case.
        val listOfParties = when (field.key) {
            "FIRST_PARTIES" -> {
                screenTitle = resourcesLoader.getStringOrDefault(R.string.first_party, "")
                investmentContract?.firstParties?.map { it.toUIParties() } ?: listOf()
            }

            "SECOND_PARTIES" -> {
                screenTitle = resourcesLoader.getStringOrDefault(R.string.second_party, "")
                investmentContract?.secondParties?.map { it.toUIParties() } ?: listOf()
            }

            else -> listOf()
        }

        (onApplicationDetail as MutableLiveData<ApplicationDetailsEvent>?)?.let { applicationDetailsEvent ->
            applicationDetailsEvent.value = ApplicationDetailsEvent.ShowListOfParties(screenTitle, listOfParties)
        }

        // Returns the same title and list that the ShowListOfParties event carried.
        return screenTitle to listOfParties

    }

}
