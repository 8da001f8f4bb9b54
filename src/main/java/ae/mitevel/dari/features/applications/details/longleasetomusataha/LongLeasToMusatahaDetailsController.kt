/*
 * Supplies the application-details screen with data for a long-lease-to-musataha application. It
 * loads the application first, then the linked property, the uploaded documents and the emirates
 * list. These are merged into one LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments
 * result, which is exposed as LiveData. Each successful result is written into the controller's
 * mutable state: screen data, status values, cancel flag, common details and the happiness-meter
 * flag. The ApplicationDetailsController members expose that state, so they keep their defaults
 * until loadApplicationDetails has emitted a success. The cached applicationData also feeds the
 * success-screen fields and the analytics events, while the role flags are fixed from
 * applicationStep when the controller is built.
 */
package ae.mitevel.dari.features.applications.details.longleasetomusataha

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.lookup.Emirate
import ae.mitevel.dari.core.local.entity.profession.OwnerShipRightHoldType
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.leftAnd
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel
import ae.mitevel.dari.features.applications.details.mapper.toReview
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Built for one application: applicationId drives the details request, and applicationStep fixes
 * terminator, initiator and allowEdit once at construction.
 */
class LongLeasToMusatahaDetailsController(
    private val longLeaseToMusatahaRepo: LongLeaseToMusatahaRepo,
    private val propertyRepo: PropertyRepo,
    private val documentsRepo: DocumentsRepo,
    private val lookUpsRepo: LookUpsRepo,
    private val resourcesLoader: ResourcesLoader,
    private val applicationId: Long,
    selectedApplicationType: ApplicationType,
    private val isEnglish: Boolean,
    private val applicationStep: ApplicationStep,
    private val isOpenFromTask: Boolean = false,
) : ApplicationDetailsController {

    /**
     * Review groups plus fields per key, produced by toReview on each successful load; null until
     * the first success.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    /**
     * Null until loaded; after that it holds the server's canCancel, with a missing value read as
     * false.
     */
    override var allowApplicationCancel: Boolean? = null
    override var approveStatus: Boolean = false
    override var propertyId: Long? = null
    override var applicationNumber: String? = null
    override var applicationProgressStatus: ApplicationProgressStatus = ApplicationProgressStatus.UNKNOWN
    override var applicationStepStatus: ApplicationStepStatus = ApplicationStepStatus.UNKNOWN
    /**
     * Starts as the constructor id and can be replaced by setApplicationID; only the
     * uploaded-documents request reads it, while the details request keeps using the constructor's
     * applicationId.
     */
    private var applicationID: Long = applicationId
    override var commonApplicationDetails: CommonApplicationDetails? = null
    override val currentApplicationStep: ApplicationStep = applicationStep
    /**
     * Last successful combined result; getSuccessApplicationFields and logTaskEvents read it, so
     * before the first load both see nulls.
     */
    var applicationData: LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments? =
        null
    override val screenTitle: String = resourcesLoader.getStringOrDefault(R.string.screen_title_land_approval)

    /**
     * Reads the mutable terminator, so it reflects a later setTerminator call, unlike isInitiator.
     */
    override fun isTerminator() = terminator
    private val initiator: Boolean
    override fun isInitiator() = initiator
    override val allowEdit: Boolean
    override fun isExpiredMoreThan() = false
    override fun getDownloadFileName(documentType: GeneratedDocumentType): String? {
        return null
    }

    /**
     * ACCEPT and RETURN get their own message and icon; any other status gets the generic reviewed
     * caption with -1 as the icon. The fields are then built from applicationData.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields {
        val (messageTextRes, successTitleIconRes) = when (applicationApproveStatus) {
            ApplicationApproveStatus.ACCEPT -> R.string.message_longleasemusataha_successful_application_review to
                ae.mitevel.dari.core.R.drawable.ic_circle_tick
            ApplicationApproveStatus.RETURN -> R.string.message_longleasemusataha_successful_return to
                ae.mitevel.dari.core.R.drawable.ic_returned_long
            else -> R.string.caption_application_reviewed_successfully to
                -1
        }
        val applicationNumber = applicationData?.applicationDetailsResponse?.applicationDetails?.applicationNumber
        // Falls back to -1 when nothing has been loaded or the response has no id.
        val applicationID = applicationData?.applicationDetailsResponse?.applicationId?: -1
        // With no loaded data the success screen gets an empty field list.
        val successFields = applicationData?.let {
            buildList {
                // Building number then plot number, with nulls dropped; for example building 12
                // and plot 3 give [12, 3], and a missing building gives [3].
                val content =
                    arrayOf(it.propertyDetailsResponse?.buildingNumber, it.propertyDetailsResponse?.plotNumber)
                        .filterNotNull()
                add(
                    SuccessTextField(
                        key = ApplicationDetailsViewModel.ContractReviewKey.PROPERTY_INFORMATION.key,
                        title = resourcesLoader.getStringOrDefault(R.string.caption_property_details),
                        value = when (PropertyType.getType(it.propertyDetailsResponse?.propertyType ?: PropertyType.LAND.key)) {
                            // A missing property type is treated as LAND. For units and villas
                            // every entry gets the Bldg. prefix, so [12, 3] becomes "Bldg. 12,
                            // Bldg. 3" with joinToString's default comma separator.
                            PropertyType.UNIT, PropertyType.VILLA -> content.joinToString { "Bldg. $it" }
                            // Buildings label the same list as plot numbers, so [12, 3] gives
                            // "Plot no: 12, Plot no: 3".
                            PropertyType.BUILDING -> content.joinToString { "Plot no: $it" }
                            // Land shows the community and then the municipality joined by a
                            // space, each taken through ifArabic/then from the Arabic and English
                            // names.
                            PropertyType.LAND -> it.propertyDetailsResponse?.communityAr.ifArabic(resourcesLoader.isAr)
                                .then(it.propertyDetailsResponse?.communityEn) + " " +
                                it.propertyDetailsResponse?.muncipalityAr.ifArabic(resourcesLoader.isAr)
                                    .then(it.propertyDetailsResponse?.muncipalityEn)
                            else -> ""
                        },
                        tag = it.propertyDetailsResponse?.let { response ->
                            resourcesLoader.getPropertyTypeName(response)
                        }
                    )
                )

                add(
                    SuccessTextField(
                        key = ApplicationDetailsViewModel.ContractReviewKey.OWNER_INFO.key,
                        title = resourcesLoader.getStringOrDefault(R.string.caption_land_owner_name),
                        value = it.propertyDetailsResponse?.ownerships?.firstOrNull {
                            // The owner is the first ownership whose English right-hold type
                            // equals the Ownership key, ignoring case; with no match the value
                            // stays null.
                            it.rightHoldTypeEn.contentEquals(
                                OwnerShipRightHoldType.Ownership.key,
                                ignoreCase = true
                            )
                        }?.let { owner ->
                            owner.ownerNameAr.ifArabic(resourcesLoader.isAr).then(owner.ownerNameEn)
                        },
                        order = 1
                    )
                )
                add(
                    SuccessTextField(
                        key = "tenantName",
                        title = resourcesLoader.getStringOrDefault(R.string.caption_tenant_name),
                        value = it.propertyDetailsResponse?.ownerships?.firstOrNull {
                            // The tenant is picked the same way, using the Usufruct key.
                            it.rightHoldTypeEn.contentEquals(
                                OwnerShipRightHoldType.Usufruct.key,
                                ignoreCase = true
                            )
                        }?.let { tenant ->
                            tenant.ownerNameAr.ifArabic(resourcesLoader.isAr).then(tenant.ownerNameEn)
                        },
                        order = 2
                    )
                )
                // A missing total becomes an empty string before appendCurrency is applied.
                add(
                    SuccessTextField(
                        key = "totalAmount",
                        title = resourcesLoader.getStringOrDefault(R.string.caption_total_charges),
                        value = resourcesLoader.appendCurrency(
                            it.applicationDetailsResponse
                                ?.contractDetails?.totalAmount?.formatCurrency() ?: ""
                        ),
                        order = 3
                    )
                )
                // The registration fee comes from the payment breakdown, with the same
                // empty-string fallback when it is missing.
                add(
                    SuccessTextField(
                        key = "total_registration_fee_amount",
                        title = resourcesLoader.getStringOrDefault(R.string.register_fee),
                        value = resourcesLoader.appendCurrency(
                            it.applicationDetailsResponse?.paymentBreakDown?.registrationTotalAmount?.formatCurrency()
                                ?: ""
                        ),
                        order = 4
                    )
                )
            }
        } ?: emptyList()
        // Core's SuccessScreenFields carries no title icon, so successTitleIconRes is not passed on.
        return SuccessScreenFields(
            applicationNumber = applicationNumber,
            applicationId = applicationID,
            titleSuccessMessage = messageTextRes,
            fields = successFields
        )
    }

    override var showHappinessMeterDialog: Boolean = false

    /**
     * applicationWorkflow and ui are not used for loading; they are only handed to toReview when
     * screenData is built.
     */
    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        ui: TaskUI?,
        refresh: Boolean,
    ): LiveData<Result<LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments>> {

        // Each result of the details request goes through flatMapConcat, so each inner flow
        // completes before the next details result is handled.
        return flowOF {
            longLeaseToMusatahaRepo.getApplicationDetails(applicationId)
        }.flatMapConcat { applicationDetails ->
            when (applicationDetails) {
                is Result.Loading -> {
                    flowOf(Result.Loading)
                }

                is Result.Error -> {
                    // An error is re-emitted as a copy, and no property, document or emirate
                    // requests are made.
                    flowOf(applicationDetails.copy())
                }

                is Result.Success -> {
                    // A missing plotID skips the property, documents and emirates requests
                    // entirely.
                    val propertyId = applicationDetails.data.applicationDetails?.plotID?.toLong()

                    if (propertyId == null) {

                        // This result carries null property details and documents, so the onEach
                        // step leaves propertyId unchanged and documents becomes null.
                        return@flatMapConcat flowOf(
                            Result.success(
                                LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments(
                                    applicationDetailsResponse = applicationDetails.data,
                                    propertyDetailsResponse = null,
                                    documents = null
                                )
                            )
                        )
                    }

                    // The three sources run together, and combine emits once all of them have
                    // emitted and again after each later emission. The emirates value is ignored
                    // in the lambda because getEmirates has already stored it in emirates.
                    combine(
                        flowOF { propertyRepo.getPropertyDetailsResult(propertyId, PropertySystemType.ELMS) },
                        flowOF { documentsRepo.getUploadedDocuments(applicationID) },
                        getEmirates()
                    ) { propertyDetails, documents, _ ->
                        if ((propertyDetails leftAnd documents) == Result.Loading) {
                            Result.Loading
                        } else {
                            // Resolve the insurance business emirate name from the loaded emirates
                            applicationDetails.data.contractDetails?.let { contractDetails ->
                                contractDetails.insuranceBusinessEmirateName =
                                    emirates.find { emirate ->
                                        val emirateId =
                                            applicationDetails.data.contractDetails?.insuranceBusinessEmirateId
                                        // A null emirate id matches nothing, and when nothing
                                        // matches the name is overwritten with null rather than
                                        // kept.
                                        emirateId != null && emirate.id == emirateId
                                    }?.let {
                                        // isEnglish chooses the name here, not
                                        // resourcesLoader.isAr. The name is written into the
                                        // response object itself, so applicationData later carries
                                        // it.
                                        getTextByLocal(it.nameEn, it.nameAr, isEnglish)
                                    }
                            }
                            // A property or documents request that did not succeed becomes null
                            // here instead of failing the whole result.
                            Result.success(
                                LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments(
                                    applicationDetailsResponse = applicationDetails.data,
                                    propertyDetailsResponse = if (propertyDetails is Result.Success) propertyDetails.data else null,
                                    documents = if (documents is Result.Success) documents.data else null
                                )
                            )
                        }
                    }

                }
            }
        }
            .onEach {
                // Only successes change state; Loading and Error emissions pass through untouched
                // and keep the values from any earlier load.
                if (it is Result.Success) {
                    // The review layout depends on isOpenFromTask, the task UI, the workflow and
                    // the current step.
                    screenData = it.data.toReview(
                        isOpenFromTask,
                        ui,
                        applicationWorkflow,
                        applicationStep,
                        resourcesLoader,
                        isEnglish
                    )
                    applicationData = it.data
                    documents = it.data.documents
                    it.data.propertyDetailsResponse?.apply {
                        // propertyId is updated only when property details were loaded.
                        propertyId = propertyID
                    }
                    val applicationResponse = applicationData?.applicationDetailsResponse
                    allowApplicationCancel = applicationResponse?.applicationDetails?.canCancel ?: false
                    applicationNumber = applicationResponse?.applicationDetails?.applicationNumber
                    applicationProgressStatus = ApplicationProgressStatus.getTaskState(
                        applicationResponse?.applicationDetails?.progressStatus
                    )
                    applicationStepStatus = ApplicationStepStatus.getValue(
                        applicationResponse?.applicationDetails?.applicationStatus
                    )
                    // A snapshot of identifiers, status and contract dates that logTaskEvents
                    // sends; it stays null until the first success.
                    commonApplicationDetails = applicationResponse?.run {
                        CommonApplicationDetails(
                            applicationId = applicationId,
                            applicationNumber = applicationNumber,
                            applicationStatus = applicationDetails?.applicationStatus,
                            plotID = applicationDetails?.plotID,
                            contractNo = contractNo,
                            initiatorName = applicationDetails?.initiatorName,
                            initiatorNameAr = applicationDetails?.initiatorNameAr,
                            applicationType = applicationType,
                            contractStartDate = contractDetails?.contStartDate,
                            contractEndDate = contractDetails?.contEndDate,
                            documents = documents
                        )
                    }
                    // Asks for the happiness meter only when it was not already given (null counts
                    // as not given), the user is the initiator (null counts as not) and the progress
                    // status maps to COMPLETED.
                    applicationData?.applicationDetailsResponse?.applicationDetails?.let { applicationDetails ->
                        showHappinessMeterDialog =
                            (applicationDetails.happinessMeter != true) &&
                                    (applicationDetails.initiator == true) &&
                                    (ApplicationProgressStatus.getTaskState(applicationDetails.progressStatus) == ApplicationProgressStatus.COMPLETED)
                    }
                }
            }.asLiveData()

    }

    /**
     * It is declared before init, so init reads the computed value; moved below init, initiator
     * would be built from the default false.
     */
    private var terminator = listOf(
        ApplicationStep.DMT_RETURN,
        ApplicationStep.DMT_REJECT,
        ApplicationStep.TENANT_RETURN,
    ).contains(
        applicationStep
    )
    /**
     * Empty until getEmirates emits a success; before that, emirate names resolve to null.
     */
    private var emirates: List<Emirate> = emptyList()

    // Keeps the latest loaded emirates for resolving names later
    private fun getEmirates() = lookUpsRepo.getEmirates().map {
        if (it is Result.Success) {
            // Each success replaces the cached list, while errors and loading keep the previous
            // list and are still passed downstream.
            emirates = it.data
        }
        it
    }

    /**
     * initiator is fixed here from terminator and does not follow a later setTerminator call.
     */
    init {
        initiator = terminator
        // Uses the same three steps as terminator, so at construction all three role flags agree.
        allowEdit = listOf(
            ApplicationStep.DMT_RETURN,
            ApplicationStep.DMT_REJECT,
            ApplicationStep.TENANT_RETURN,
        ).contains(
            applicationStep
        )
    }

    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        eventName: String?,
        eventAction: String?,
        eventValue: Long?,
        eventLabel: String?,
        isSuccess: Boolean
    ) {
        // Forwards the event with the current step value and the last loaded details, which are
        // null before the first success.
        applicationsAnalytic.longLeaseToMustahaApplicationEvents(
            commonApplicationDetails,
            eventName,
            currentApplicationStep.value,
            eventAction,
            eventValue,
            eventLabel,
            applicationData?.applicationDetailsResponse,
            isSuccess
        )
    }

    override fun onClear() {
        // Drops the repository's cached current application when the controller is cleared.
        longLeaseToMusatahaRepo.clearCurrentApplicationCache()
    }

    override fun onApplicationFieldClicked(
        field: ApplicationField,
        data: MutableLiveData<*>
    ): Pair<*, *>? {
        return null
    }

    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) = Unit

    override fun setApplicationID(applicationID: Long) {
        // Affects only the documents request made on the next load; the details request keeps the
        // constructor id.
        this.applicationID = applicationID
    }

    override fun setTerminator() {
        // From now on isTerminator returns true, while initiator and allowEdit keep their
        // constructed values.
        terminator = true
    }

    override fun isOwner() = false
    override val canDownloadTitleDeed: Boolean
        get() = false
    /**
     * Documents from the latest successful load; null when plotID was missing or the documents
     * request did not succeed.
     */
    var documents: List<DocumentUploadResponse>? = null

}
