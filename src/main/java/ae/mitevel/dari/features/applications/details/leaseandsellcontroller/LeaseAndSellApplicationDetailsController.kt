/*
 * Loads the review of a lease or sell application and turns it into the state that the shared
 * application-details screen reads through ApplicationDetailsController: screen groups, title,
 * application number, progress status, download file name, common details and role flags.
 * loadApplicationDetails must run first, because most overridden properties stay null, empty or
 * UNKNOWN until its stream delivers a success. The stream maps the details result into fields,
 * then resolves the initiator role from the stored lease response and the local user, and is
 * joined with an occupant relation lookup that rebuilds the review once names are known. Analytics
 * logging, the banner event and getDownloadFileName read whatever the last load stored.
 */
package ae.mitevel.dari.features.applications.details.leaseandsellcontroller

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.replaceEngMonthWithAr
import ae.mitevel.dari.commons.ui.mapper.toUI
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.BUYER_RETURN
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.DMT_REJECT
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.DMT_RETURN
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.LEASE_CANCEL_CONFIRM
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.LEASE_FINAL_APPROVAL
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.LEASE_OWNER_APPROVAL
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.LEASE_OWNER_RETURN
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.LEASE_REG_PAYMENT
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.LEASE_REG_REJECT
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.LEASE_TENANT_RETURN
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.SELLER_RETURN
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.approval.ContractApprovalData
import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import ae.mitevel.dari.core.local.entity.user.selectedCompany
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.Party
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.SellApplicationReviewContainer
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.applications.details.mapper.toReview
import ae.mitevel.dari.features.applications.details.mapper.toReviewFromTask
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import android.graphics.drawable.Drawable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Role flags start from the workflow step given at construction; applicationID is a var because
 * setApplicationID can replace it, and the banner event reads the current value.
 */
class LeaseAndSellApplicationDetailsController(
    private val userRepo: UserRepo,
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val leasingRepo: LeasingRepo,
    private val resourcesLoader: ResourcesLoader,
    private var applicationID: Long,
    private val selectedApplicationType: ApplicationType,
    private val isEnglish: Boolean,
    private val applicationStep: ApplicationStep,
    private val isOpenFromTask: Boolean = false,
) : ApplicationDetailsController {
    override var commonApplicationDetails: CommonApplicationDetails? = null
    /**
     * Fixed at UNKNOWN; nothing in this controller updates it.
     */
    override val applicationStepStatus: ApplicationStepStatus = ApplicationStepStatus.UNKNOWN
    override val currentApplicationStep: ApplicationStep = applicationStep
    private var leaseApplicationResponse: LeaseApplicationReviewResponse? = null
    /**
     * Epoch milliseconds of the lease end including any grace period; stays 0 until lease details
     * with a contract end date arrive, and sell applications never set it.
     */
    private var actualEndDate: Long = 0
    private var occupantRelation: List<OccupantRelationship>? = null
    private var documents: List<DocumentUploadResponse>? = null
    /**
     * Both names stay empty until lease details load; only the banner event reads them.
     */
    private var tenantNameEn: String = ""
    private var tenantNameAr: String = ""
    /**
     * Initial guess from the step alone; the initiator check in loadApplicationDetails overwrites
     * it once details succeed.
     */
    private var isInitiator: Boolean = arrayOf(
        SELLER_RETURN,
        BUYER_RETURN,
        DMT_RETURN,
        DMT_REJECT,
        LEASE_OWNER_RETURN,
        LEASE_FINAL_APPROVAL,
        LEASE_TENANT_RETURN,
        LEASE_CANCEL_CONFIRM
    ).contains(applicationStep)
    /**
     * Copies only the step-derived initiator value at construction; later changes to isInitiator
     * do not reach it, and only setTerminator changes it afterwards.
     */
    private var isTerminator: Boolean = isInitiator
    /**
     * Fixed at construction by membership of the step in ownerTasks.
     */
    private val isOwner = ownerTasks.contains(applicationStep)
    override var showHappinessMeterDialog: Boolean = false
    override var propertyId: Long? = null
    override var screenTitle: String? = null
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    override var applicationNumber: String? = null
    override var applicationProgressStatus = ApplicationProgressStatus.UNKNOWN
    /**
     * Three alternatives are ORed. Example: LeaseCancel at LEASE_TENANT_RETURN fails the first
     * (not LeaseRegistration), the second (step not listed) and the third (type excluded), so
     * false; LeaseCancel at DMT_RETURN passes the second alternative, which ignores the type, so
     * true.
     */
    override val allowEdit = (selectedApplicationType == LeaseRegistration &&
            arrayOf(LEASE_REG_REJECT, LEASE_OWNER_RETURN, LEASE_TENANT_RETURN, DMT_RETURN, DMT_REJECT).contains(
                applicationStep
            )) || (arrayOf(BUYER_RETURN, SELLER_RETURN, DMT_RETURN, DMT_REJECT).contains(applicationStep)) || (
            arrayOf(
                LEASE_TENANT_RETURN, LEASE_OWNER_RETURN, DMT_RETURN, DMT_REJECT
            ).contains(applicationStep) && selectedApplicationType != LeaseCancel
            )
    /**
     * Rebuilt on every successful load of lease details; sell loads leave it untouched.
     */
    var downloadContractFileName: String? = null
    override var allowApplicationCancel: Boolean? = null
    override var approveStatus: Boolean = false
    override val canDownloadTitleDeed: Boolean = false
    override fun setTerminator() {
        isTerminator = true
    }

    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }

    /**
     * Ignores documentType and returns an empty string until lease details have loaded.
     */
    override fun getDownloadFileName(documentType: GeneratedDocumentType): String = downloadContractFileName.orEmpty()

    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields? =
        null

    /**
     * TimeUnit.convert truncates toward zero, so 30 days and 23 hours past the end gives 30 and
     * false, while 31 days gives true. While actualEndDate is still 0 the difference is measured
     * from the epoch, so the result is true.
     */
    override fun isExpiredMoreThan(): Boolean {
        return try {
            val diff = System.currentTimeMillis() - actualEndDate
            val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
            days > 30
        } catch (e: Exception) {
            false
        }
    }

    override fun isInitiator(): Boolean = isInitiator

    override fun isOwner(): Boolean = isOwner

    override fun isTerminator(): Boolean = isTerminator
    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        taskUI: TaskUI?,
        hasPaymentReceipt: Boolean
    ): LiveData<*> {
        // Both sources must succeed. The details stream, with its initiator check, and the
        // occupant relation lookup are combined with `and`.
        // Set once the details arrive; the occupant relation lookup runs it again for the names.
        var buildReview: (() -> Unit)? = null
        // Every result, success or not, passes through this map unchanged; only a success fills
        // the fields.
        return applicationReviewRepo.getApplicationDetails(applicationID, selectedApplicationType).map {
                if (it is Result.Success) {
                    // Kept so both CommonApplicationDetails variants can carry the same document
                    // list.
                    documents = it.data.documents
                    if (it.data.applicationReviewResponse is LeaseApplicationReviewResponse) {
                        leaseApplicationResponse = it.data.applicationReviewResponse
                        leaseApplicationResponse?.rentDetails?.let { rentDetails ->
                            rentDetails.contEndDate?.let {
                                // A positive grace period is added in whole days: with gracePeriod
                                // 5 the end moves by 5 × 86,400,000 = 432,000,000 ms. A zero,
                                // negative or null grace period keeps the raw contract end.
                                this.actualEndDate = rentDetails.gracePeriod?.let { gracePeriod ->
                                    if (gracePeriod > 0) it.time.plus(gracePeriod * 24 * 60 * 60 * 1000L)
                                    else it.time
                                } ?: it.time
                            }
                        }
                        // Prefers the contract number and falls back to the application number; a
                        // Kotlin string template writes "null" if both are null.
                        downloadContractFileName =
                            "Tenancy Contract_${leaseApplicationResponse?.contractNo ?: leaseApplicationResponse?.applicationDetails?.applicationNumber}.pdf"
                        // Shown only when the meter is not yet marked true (null counts as not
                        // true), the server flags the user as initiator, and the status maps to
                        // COMPLETED.
                        leaseApplicationResponse?.applicationDetails?.let { applicationDetails ->
                            showHappinessMeterDialog =
                                !(applicationDetails.happinessMeter == true) && applicationDetails.initiator == true && ApplicationProgressStatus.getTaskState(
                                    applicationDetails.applicationStatus
                                ) == ApplicationProgressStatus.COMPLETED
                        }

                        // An individual tenant wins whenever the tenant object exists, even with
                        // null names, which then become empty strings; company names are used only
                        // when there is no tenant object.
                        leaseApplicationResponse?.tenant?.let { tenant ->
                            this.tenantNameEn = tenant.tenantName.orEmpty()
                            this.tenantNameAr = tenant.tenantNameAr.orEmpty()
                        } ?: run {
                            leaseApplicationResponse?.companyDetails?.let { companyDetails ->
                                this.tenantNameEn = companyDetails.companyName.orEmpty()
                                this.tenantNameAr = companyDetails.companyNameAr.orEmpty()
                            }
                        }

                    }
                    val data = it.data
                    // Captures this success's data so the occupant lookup can rebuild the review
                    // later. It writes each occupant's localized relation name into the occupant
                    // object first, then builds screenData; while occupantRelation is null the
                    // names are left as they were.
                    buildReview = {
                        leaseApplicationResponse?.occupants?.forEach { occupant ->
                            occupantRelation?.find { it.id == occupant.relationId }?.let { item ->
                                occupant.occupantRelationShip = getTextByLocal(item.nameEn, item.nameAr, isEnglish)
                            }
                        }
                        screenData = if (isOpenFromTask) {
                            data.toReviewFromTask(
                                selectedApplicationType,
                                applicationStep,
                                isOwner,
                                resourcesLoader,
                                isEnglish,
                            )
                        } else {
                            data.toReview(taskUI, applicationWorkflow, resourcesLoader, isEnglish)
                        }
                    }
                    // Runs now so the review appears without waiting for the lookup; if the lookup
                    // arrived earlier, names are already resolved here.
                    buildReview?.invoke()
                    val property = it.data.propertyDetailsResponse

                    // Municipality and district are localized, nulls are dropped, and the rest are
                    // joined with joinToString's default ", " separator; without property details
                    // the title falls back to the localized remote key of the application type, or
                    // the key itself.
                    screenTitle = if (property != null) {
                        propertyId = property.propertyID
                        listOf(
                            getTextByLocal(
                                property.muncipalityEn,
                                property.muncipalityAr,
                                isEnglish,
                            ),
                            getTextByLocal(
                                property.districtEn,
                                property.districtAr,
                                isEnglish,
                            )
                        ).filterNotNull().joinToString { it }
                    } else {
                        selectedApplicationType.getRemoteKey().key.let { key ->
                            resourcesLoader.getStringOrDefault(key, key)
                        }
                    }

                    // A missing canCancel is treated as false.
                    allowApplicationCancel = it.data.applicationReviewResponse?.canCancel ?: false
                    applicationNumber = it.data.applicationReviewResponse?.applicationNumber
                    applicationProgressStatus =
                        ApplicationProgressStatus.getTaskState(it.data.applicationReviewResponse?.applicationStatus)
                    var contractStartDate: String? = null
                    var parties: List<Party>? = null
                    // Builds the ContractApprovalData summary, using the property details
                    // (possibly null) as the receiver.
                    val locationData = it.data.propertyDetailsResponse.run {
                        // Format is plot number, a comma with no space, then municipality and
                        // district separated by ", "; for example plot 12 gives "12,Municipality,
                        // District".
                        val locationString =
                            "${this?.plotNumber.orEmpty()}," + "${getTextByLocal(this?.muncipalityEn, this?.muncipalityAr, isEnglish)}, " + getTextByLocal(
                                this?.districtEn, this?.districtAr, isEnglish
                            )
                        val contractNumber = it.data.applicationReviewResponse?.applicationId?.toString()
                        var tenantName: String?
                        if (it.data.applicationReviewResponse is LeaseApplicationReviewResponse) {
                            val leaseData = it.data.applicationReviewResponse
                            // Falls back to the company name when the localized tenant name is
                            // null.
                            tenantName = getTextByLocal(
                                leaseData.tenant?.tenantName,
                                leaseData.tenant?.tenantNameAr,
                                isEnglish
                            ) ?: getTextByLocal(
                                leaseData.companyDetails?.companyName,
                                leaseData.companyDetails?.companyNameAr,
                                isEnglish
                            )
                            // Locale.US keeps English month names, so Arabic mode only swaps the
                            // pattern to day-first and then replaces the month names with
                            // replaceEngMonthWithAr.
                            leaseData.rentDetails?.let { rentDetails ->
                                val formatter = SimpleDateFormat(
                                    if (resourcesLoader.isAr()) "d MMMM yyyy" else "MMMM d, yyyy",
                                    Locale.US
                                )
                                // Yields epoch milliseconds when the grace period is positive,
                                // otherwise the raw end Date; DateFormat.format accepts both a
                                // Number and a Date, so either formats the same way.
                                val endDate = rentDetails.contEndDate?.let {
                                    rentDetails.gracePeriod?.let { gracePeriod ->
                                        if (gracePeriod > 0) it.time.plus(gracePeriod * 24 * 60 * 60 * 1000L)
                                        else null
                                    }
                                } ?: rentDetails.contEndDate
                                // Start and end are formatted separately and joined with " - ",
                                // each converted to Arabic month names when the resources are
                                // Arabic.
                                contractStartDate = formatter.format(rentDetails.contStartDate).let {
                                    if (resourcesLoader.isAr()) {
                                        it.replaceEngMonthWithAr()
                                    } else it
                                } + " - " + formatter.format(endDate).let {
                                    if (resourcesLoader.isAr()) {
                                        it.replaceEngMonthWithAr()
                                    } else it
                                }
                            }
                        } else {
                            // Sell applications have no tenant; their parties are mapped to UI
                            // models instead.
                            tenantName = null
                            parties = (it.data.applicationReviewResponse as SellApplicationReviewContainer).applicationResponse.party?.map {
                                it.toUI(isEnglish)
                            }
                        }
                        // Computing the property type label also records the property ID as a side
                        // effect.
                        val propertyTypeLabel = this?.let {
                            val propertyData = it
                            getPropertyTypeName(resourcesLoader, propertyData)
                                .also {
                                    this@LeaseAndSellApplicationDetailsController.propertyId =
                                        propertyData.propertyID
                                }
                        }
                        ContractApprovalData(
                            contractNumber?.toLong(),
                            locationString,
                            tenantName,
                            contractStartDate,
                            propertyTypeLabel,
                            currentApplicationStep = applicationStep.value,
                            applicationTypeKey = selectedApplicationType,
                            partyResponses = parties,
                            applicationNumber = applicationNumber.orEmpty(),
                            isOwner = isOwner,
                            isTerminator = isTerminator
                        )
                    }
                    // Only the lease variant carries the multi-unit, budget-unit and cancel-window
                    // fields; the sell variant uses the registration date as its start and the
                    // type's remote key as its type. Both take their end date from actualEndDate,
                    // and any other response type yields null.
                    commonApplicationDetails =
                        if (it.data.applicationReviewResponse is LeaseApplicationReviewResponse) {
                            it.data.applicationReviewResponse.run {
                                CommonApplicationDetails(
                                    applicationId = applicationId,
                                    applicationNumber = applicationNumber,
                                    applicationStatus = applicationDetails?.applicationStatus,
                                    plotID = property?.plotId,
                                    contractNo = contractNo,
                                    initiatorName = applicationDetails?.initiatorName,
                                    initiatorNameAr = applicationDetails?.initiatorNameAr,
                                    applicationType = applicationType,
                                    contractStartDate = rentDetails?.contStartDate,
                                    contractEndDate = Date(actualEndDate),
                                    documents = this@LeaseAndSellApplicationDetailsController.documents,
                                    isMultiUnit = isMultiUnit ?: false,
                                    isBudgetUnit = isBudgetUnit ?: false,
                                    maxAllowedMaxDate = allowedCancelWindow?.maxDate,
                                )
                            }
                        } else if (it.data.applicationReviewResponse is SellApplicationReviewContainer) {
                            it.data.applicationReviewResponse.run {
                                CommonApplicationDetails(
                                    applicationId = applicationId,
                                    applicationNumber = applicationNumber,
                                    applicationStatus = applicationDetails?.applicationStatus,
                                    plotID = applicationResponse.plotID,
                                    contractNo = applicationResponse.contractNo,
                                    initiatorName = applicationDetails?.initiatorName,
                                    initiatorNameAr = applicationDetails?.initiatorNameAr,
                                    applicationType = selectedApplicationType.getRemoteKey().key,
                                    contractStartDate = applicationResponse.registrationDate,
                                    contractEndDate = Date(actualEndDate),
                                    documents = this@LeaseAndSellApplicationDetailsController.documents
                                )
                            }
                        } else {
                            null
                        }
                }
                // Returning the original result lets switchMapOnSuccess and join see a failure as
                // it came.
                it
            }.switchMapOnSuccess(
                block = {
                    // Resolves whether the current user initiated the application
                    flowOF {
                        // The owner record that the server marks as the initiator, if any.
                        val invitation =
                            leaseApplicationResponse?.owners?.find { ownerItem -> ownerItem.initiator == true }
                        val user = userRepo.getUserFromLocal()
                        // Uses the unified number when the user has no eid.
                        val eid = user?.userEntity?.eid ?: user?.userEntity?.unifiedNumber
                        // Checks run in order: the server's initiator flag, then an eid match
                        // against the invitation, then a trade license match when the invitation
                        // has no eid; the first match sets the flag and returns.
                        leaseApplicationResponse?.applicationDetails?.let {
                            if (it.initiator == true) {
                                isInitiator = true
                                return@flowOF Result.Success(Unit)
                            }
                        }
                        invitation?.let {
                            if (!invitation.eidOrUnified.isNullOrBlank()) {
                                if (invitation.eidOrUnified == eid) {
                                    isInitiator = true
                                    return@flowOF Result.Success(Unit)
                                }
                            } else {
                                val authorizationNumber = user?.selectedCompany?.tradeLicenseNumber
                                if (invitation.tradeLicenseNumber != null && authorizationNumber == invitation.tradeLicenseNumber) {
                                    isInitiator = true
                                    return@flowOF Result.Success(Unit)
                                }
                            }
                        }
                        // Overwrites the step-derived value from construction. When no lease
                        // response was stored, as for sell applications, the invitation is null
                        // and this always yields false.
                        isInitiator = eid != null && invitation?.eidOrUnified == eid
                        Result.Success(Unit)
                    }.asLiveData()
                }
            ).join(
            leasingRepo.getOccupantRelationsLookup().map {
                if (it is Result.Success) {
                    occupantRelation = it.data
                    // Details that arrived first are built again so the review shows the names.
                    buildReview?.invoke()
                }
                it
            }
        ) { leaseData, occupantRelation -> leaseData.and(occupantRelation) }
    }

    override fun onApplicationFieldClicked(
        field: ApplicationField,
        data: MutableLiveData<*>
    ): Pair<*, *>? {
        return null
    }

    /**
     * Delegates to the leasing repo, which drops its cached current application.
     */
    override fun onClear() = leasingRepo.clearCurrentApplicationCache()

    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        clickEvent: String?,
        clickType: String?,
        errorEvent: Long?,
        returnMessage: String?,
        isSuccess: Boolean
    ) {
        // Sends the step value and the cached details, property ID and lease response, so events
        // logged before a load carry nulls.
        applicationsAnalytic.leaseApplicationEvents(
            commonApplicationDetails,
            clickEvent,
            applicationStep.value,
            clickType,
            errorEvent,
            returnMessage,
            propertyId,
            leaseApplicationResponse,
            isSuccess
        )
    }

    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) {
        // Uses the current applicationID and the tenant or company names stored by the last lease
        // load, which are empty before any load.
        event.value = ApplicationDetailsEvent.OpenEtisalatSelection(
            applicationId = applicationID,
            tenantNameEn = tenantNameEn,
            tenantNameAr = tenantNameAr
        )
    }

    companion object {
        /**
         * Steps on which the viewer acts as the owner, including COMPLETED; it also feeds isOwner.
         */
        val ownerTasks = arrayOf(
            LEASE_FINAL_APPROVAL,
            LEASE_REG_REJECT,
            LEASE_REG_PAYMENT,
            LEASE_CANCEL_CONFIRM,
            LEASE_TENANT_RETURN,
            LEASE_OWNER_RETURN,
            LEASE_OWNER_APPROVAL,
            ApplicationStep.COMPLETED
        )

    }
}
