/*
 * Builds the detail screen for one valuation certificate application. `loadApplicationDetails`
 * fetches the application from `certificateRepo`, then the matching property from `propertyRepo`
 * by plot ID, and pairs the two results. A LiveData mapping turns that pair into panel headers and
 * per-panel field lists, which it stores in `screenData`. While the data arrives, the controller
 * fills shared state such as the application number, property ID, statuses, cancel flag, file
 * names and `commonApplicationDetails`. `getDownloadFileName` and `logTaskEvents` read that state,
 * so they give empty or null values until a load has succeeded. Valuation reason lookups load in a
 * separate flow that is joined to the screen result and are read when the review panel is built.
 */
package ae.mitevel.dari.features.applications.details.valuationcertificate

import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.lookup.ValuationReason
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.valuationCertificate.ValuationCertificateApplicationDetails
import ae.mitevel.dari.core.remote.response.valuationCertificate.Field
import ae.mitevel.dari.core.remote.response.valuationCertificate.Panel
import ae.mitevel.dari.core.repos.CertificateRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Screen controller for the valuation certificate application type. The constructor's
 * `applicationStep` fixes the reject, return and owner flags for the life of the instance.
 * `selectedApplicationType` decides which property fields are hidden for unit or land
 * certificates, and it also supplies the remote key used for status and analytics. `applicationID`
 * is a `var` so that `setApplicationID` can point later loads at another application.
 */
class ValuationCertificateDetailsController(
    private var applicationID: Long,
    private val selectedApplicationType: ApplicationType,
    private val applicationStep: ApplicationStep,
    private val certificateRepo: CertificateRepo,
    private val propertyRepo: PropertyRepo,
    private val resourcesLoader: ResourcesLoader,
) : ApplicationDetailsController {

    /**
     * Date-only format used for the construction date in the property panel. `Locale.US` keeps
     * Western digits whatever the device locale, so 5 March 2020 prints as "05/03/2020".
     */
    private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * True only for REJECTED and DMT_REJECT. Together with `isReturnStep` it decides whether a
     * REJECTION_REASON panel is built.
     */
    private val isRejectStep =
        applicationStep in arrayOf(ApplicationStep.REJECTED, ApplicationStep.DMT_REJECT)

    /**
     * True for the three return steps listed. It also feeds `allowEdit`, so editing is offered
     * only on these steps.
     */
    private val isReturnStep = applicationStep in arrayOf(
        ApplicationStep.RETURNED,
        ApplicationStep.DMT_RETURN,
        ApplicationStep.DARI_VALUE_RETURN
    )

    /**
     * Stays null until application details first load successfully. After that it always holds
     * true or false.
     */
    override var allowApplicationCancel: Boolean? = null
    override var applicationNumber: String? = null
    override var approveStatus: Boolean = false
    /**
     * Null until details load, so `getDownloadFileName` yields an empty string before then.
     */
    private var certificateFileName: String? = null
    override var commonApplicationDetails: CommonApplicationDetails? = null
    override var propertyId: Long? = null
    /**
     * Resolved once at construction, so a language change after that is not reflected in the
     * title.
     */
    override val screenTitle: String = resourcesLoader.getStringOrDefault(R.string.application_details_title, "")
    private var titleDeedFileName: String? = null
    /**
     * Starts at UNKNOWN and is replaced from the server's `progressStatus` on load. The rejection
     * label, the hint type and the certificate download button all branch on it.
     */
    override var applicationProgressStatus: ApplicationProgressStatus = ApplicationProgressStatus.UNKNOWN
    override var applicationStepStatus: ApplicationStepStatus = ApplicationStepStatus.UNKNOWN
    /**
     * Recomputed from `applicationStep` on every successful load. A true value set earlier through
     * `setTerminator` is therefore replaced by whatever that step check gives when details reload.
     */
    private var terminator: Boolean = false
    /**
     * Set on load only when the server flag is exactly true; null counts as false.
     */
    private var initiator: Boolean = false
    override fun isTerminator() = terminator
    override fun isInitiator() = initiator
    /**
     * Fixed at construction and true only for the OWNER_APPROVAL step.
     */
    private val owner: Boolean = applicationStep in arrayOf(ApplicationStep.OWNER_APPROVAL)
    override fun isOwner() = owner
    /**
     * Same value as `isReturnStep`, so edit is allowed only on RETURNED, DMT_RETURN and
     * DARI_VALUE_RETURN.
     */
    override val allowEdit: Boolean = isReturnStep
    override val currentApplicationStep: ApplicationStep = applicationStep
    override val canDownloadTitleDeed: Boolean = false
    /**
     * Only TITLE_DEED maps to the title deed name. Every other document type, including the
     * payment receipt, gets the certificate name. For application id 42 that is
     * "Valuation_Certificate_42.pdf" and "Mortgage_title_deed_42.pdf". Before a load both are null
     * and `orEmpty` returns "".
     */
    override fun getDownloadFileName(documentType: GeneratedDocumentType): String = when (documentType) {
        GeneratedDocumentType.TITLE_DEED -> titleDeedFileName
        else -> certificateFileName
    }.orEmpty()
    override val showHappinessMeterDialog: Boolean = false
    /**
     * Filled by the screen mapping just before the documents panel is built from it, so it must be
     * assigned first within that mapping.
     */
    private var documents: List<UploadedDocument>? = null
    /**
     * First holds the ordered panel headers; second maps a panel key to its fields. The map can
     * also hold keys with no header in the first list, such as REJECTION_REASON and
     * APPLICATION_DETAILS.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    override fun isExpiredMoreThan() = false

    /**
     * Empty until `getValuationReasons` succeeds. If it is still empty when the review panel is
     * built, the valuation reason field shows no name.
     */
    private var reasonLookups: List<ValuationReason> = emptyList()

    /**
     * Returns a LiveData whose value is the application-plus-property `Result`. Building
     * `screenData` and the controller state are side effects of observing it, so nothing is
     * fetched or filled until the LiveData becomes active. `applicationWorkflow` feeds the history
     * panel and `hasPaymentReceipt` adds the receipt download button.
     */
    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        ui: TaskUI?,
        hasPaymentReceipt: Boolean,
    ): LiveData<*> {
        // `flatMapConcat` handles each emission of the application request in order and waits for
        // each inner flow to finish before the next. A Success triggers the property request, an
        // Error is passed on, and any other state becomes Loading.
        val applicationDetailsData =
            this.certificateRepo.getApplicationDetails(applicationID).flatMapConcat { result ->
                if (result is Result.Success) {
                    // The state assignments run inside the inner flow before the property request.
                    // The controller therefore holds the application values as soon as they
                    // arrive, even if the property request later fails.
                    flowOF {
                        val applicationDetails = result.data.result
                        // When the response has no result, no state is set and the property
                        // request below falls back to plot ID -1.
                        applicationDetails?.let {
                            this.applicationNumber =
                                it.applicationDetails.applicationNumber
                            this.propertyId = it.applicationDetails.plotID
                            this.applicationProgressStatus =
                                ApplicationProgressStatus.getTaskState(it.applicationDetails.progressStatus)

                            this.applicationStepStatus =
                                ApplicationStepStatus.getValue(it.applicationDetails.applicationStatus)

                            // Cancel is allowed only when the server flag is true and the progress
                            // is not COMPLETED, CANCELLED or REJECTED; a null flag gives false.
                            // For example, canCancel=true with progress COMPLETED gives false, and
                            // with progress RETURNED gives true.
                            this.allowApplicationCancel = it.applicationDetails.canCancel?.let { canCancel ->
                                canCancel && applicationProgressStatus !in arrayOf(
                                    ApplicationProgressStatus.COMPLETED,
                                    ApplicationProgressStatus.CANCELLED,
                                    ApplicationProgressStatus.REJECTED
                                )
                            } ?: false

                            // Depends only on the constructor step, not on the fetched data. It is
                            // true for DMT_RETURN, DMT_REJECT and DARI_VALUE_RETURN.
                            this.terminator = applicationStep in arrayOf(
                                ApplicationStep.DMT_RETURN,
                                ApplicationStep.DMT_REJECT,
                                ApplicationStep.DARI_VALUE_RETURN
                            )
                            this.initiator = it.applicationDetails.initiator == true
                            // Built from the fetched details plus the remote key of the selected
                            // type. `logTaskEvents` forwards this object to analytics, so events
                            // logged before a load carry null.
                            this.commonApplicationDetails = CommonApplicationDetails(
                                it.applicationDetails.applicationId,
                                it.applicationDetails.applicationNumber,
                                it.applicationDetails.applicationStatus,
                                this.propertyId,
                                "",
                                it.applicationDetails.initiatorName,
                                it.applicationDetails.initiatorNameAr,
                                selectedApplicationType.getRemoteKey().key,
                                it.applicationDetails.registrationDate,
                                Date(0),
                                it.applicationDetails.documents,
                            )
                            // Both names embed the server `applicationId`, so a reload for another
                            // ID (after `setApplicationID`) replaces them.
                            this.certificateFileName =
                                "Valuation_Certificate_" + it.applicationDetails.applicationId + ".pdf"
                            this.titleDeedFileName =
                                "Mortgage_title_deed_" + it.applicationDetails.applicationId + ".pdf"
                        }

                        // Looks up the property in the ELMS system by the application's plot ID.
                        // The mapping below declares the combined success data as a Pair with the
                        // property response first and the application response second.
                        propertyRepo.getPropertyDetailsResult(
                            applicationDetails?.applicationDetails?.plotID ?: -1,
                            PropertySystemType.ELMS
                        )
                    }.map { it.and(result) }
                } else if (result is Result.Error) {
                    // An Error from the application request is re-emitted as a copy and the
                    // property request is skipped.
                    flowOf(result.copy())
                } else {
                    // Every state other than Success or Error is shown as Loading.
                    flowOf(Result.Loading)
                }
            }
        // Upstream requests start when this LiveData gains an active observer, which here happens
        // through the join below.
        val applicationDetailsLive = applicationDetailsData.asLiveData()

        // Runs on every emission but only builds screen data for Success. The result itself is
        // returned unchanged at the end, so observers see the same `Result` with `screenData`
        // already updated beside it.
        val applicationDetailsMappedToScreen =
            applicationDetailsLive.map { applicationDetailsResult: Result<Pair<PropertyDetailsResponse?, RemoteResponse<ValuationCertificateApplicationDetails>>> ->
                if (applicationDetailsResult is Result.Success) {
                    val applicationDetails = applicationDetailsResult.data
                    // Converts the server documents to local entities; a missing list leaves
                    // `documents` null, which later yields an empty documents panel.
                    this.documents =
                        applicationDetails.second.result?.applicationDetails?.documents?.map { documentRemote ->
                            documentRemote.toLocal()
                        }
                    // May be null when the property lookup returned no body. In that case the
                    // address uses only non-null parts and the property panel is skipped.
                    val propertyDetails = applicationDetails.first
                    // Stays null when the application response has no result. Otherwise it becomes
                    // the header list paired with the field map built below.
                    this.screenData = applicationDetails.second.result?.let { valuationCertificate ->
                        val generalPanels = mutableListOf(
                            ApplicationFieldGroup(
                                "INITIATED_BY_PANEL",
                                resourcesLoader.getStringOrDefault(R.string.tasks_details_owner_title, "")
                            ),
                            ApplicationFieldGroup(
                                "APPLICATION_HISTORY_PANEL",
                                resourcesLoader.getStringOrDefault(R.string.application_details_application_history_panel, "")
                            ),
                            ApplicationFieldGroup(
                                Panel.PROPERTY_DETAILS.key,
                                resourcesLoader.getStringOrDefault(R.string.application_details_property_details_panel, "")
                            ),
                            ApplicationFieldGroup(
                                Panel.VALUATION_DETAILS_REVIEW.key,
                                resourcesLoader.getStringOrDefault(R.string.application_details_dari_review_panel, "")
                            ),
                            ApplicationFieldGroup(
                                Panel.DOCUMENTS_REVIEW.key,
                                resourcesLoader.getStringOrDefault(R.string.application_details_supporting_documents_panel, "")
                            ),
                        )
                        // Keyed by panel key. Each `panels[...] =` assignment below replaces the
                        // previous list for that key.
                        val panels = mutableMapOf<String, List<ApplicationField>>()
                        val applicationDetailsDetailsRemote =
                            valuationCertificate.applicationDetails
                        // Only reject and return steps get a REJECTION_REASON entry. That entry is
                        // an empty list when the notes are blank or absent.
                        if (this.isRejectStep || this.isReturnStep) {
                            val rejectionReason =
                                applicationDetailsDetailsRemote?.rejectionReason
                            // Non-blank notes are required before the `!!` below. The blank check
                            // also covers a null `rejectionReason`, because `isNullOrBlank` treats
                            // null as blank.
                            val rejectionFields = if (!rejectionReason?.notes.isNullOrBlank()) {
                                mutableListOf<ApplicationField>().apply {
                                    // Label and hint type follow the fetched progress status, not
                                    // the step. A DMT_REJECT step whose progress is RETURNED shows
                                    // the review description as a WARNING; any other progress
                                    // shows the rejection reason as an ERROR.
                                    val rejectionLabel =
                                        resourcesLoader.getStringOrDefault(
                                            if (this@ValuationCertificateDetailsController.applicationProgressStatus == ApplicationProgressStatus.RETURNED)
                                                R.string.contract_rejection_review_desc
                                            else
                                                R.string.rejection_reason,
                                            ""
                                        )
                                    // Adds the header line that sits above the notes.
                                    add(
                                        HintField(
                                            rejectionLabel,
                                            "",
                                            hintType = if (this@ValuationCertificateDetailsController.applicationProgressStatus == ApplicationProgressStatus.RETURNED)
                                                HintType.WARNING
                                            else
                                                HintType.ERROR
                                        )
                                    )
                                    // The notes text, with progress status passed so the field can
                                    // style itself the same way as the hint.
                                    add(
                                        RejectContractFeedbackField(
                                            rejectionReason?.notes!!,
                                            "",
                                            progressStatus = this@ValuationCertificateDetailsController.applicationProgressStatus
                                        )
                                    )
                                    // Trailing spacer separating the rejection block from the next
                                    // panel.
                                    add(SpaceDividerField(""))
                                }
                            } else
                                emptyList()


                            panels["REJECTION_REASON"] = rejectionFields
                        }
                        //Application details Panel
                        val applicationDetailsPanelKey = "APPLICATION_DETAILS"
                        // Read once per mapping. Every Arabic/English pair below goes through
                        // `ifArabic(isArabic).then(...)`, with the Arabic value first and the
                        // English one second.
                        val isArabic = resourcesLoader.isAr

                        // Entries that are null are dropped before joining with the default ", "
                        // separator. For example, a null plot number with municipality "A",
                        // district "B" and community "C" gives "A, B, C".
                        val address = listOf(
                            propertyDetails?.plotNumber,
                            propertyDetails?.muncipalityAr.ifArabic(isArabic).then(propertyDetails?.muncipalityEn),
                            propertyDetails?.districtAr.ifArabic(isArabic).then(propertyDetails?.districtEn),
                            propertyDetails?.communityAr.ifArabic(isArabic).then(propertyDetails?.communityEn)
                        ).filterNotNull().joinToString { "$it" }
                        // The certificate button appears only once the progress is COMPLETED. The
                        // receipt button appears only when the caller reports a receipt, so the
                        // list can be empty.
                        val options = mutableListOf<DownloadButtonData>().apply {
                            if (applicationProgressStatus == ApplicationProgressStatus.COMPLETED) add(
                                DownloadButtonData(
                                    R.string.download_certificate,
                                    GeneratedDocumentType.VALUATION_CERTIFICATE,
                                    viewStyle = ViewStyle(R.color.white, null, null, R.drawable.bg_round_white),
                                    applicationID = applicationID,
                                    propertyID = propertyId
                                )
                            )
                            if (hasPaymentReceipt) add(
                                DownloadButtonData(
                                    R.string.download_receipt,
                                    GeneratedDocumentType.PAYMENT_RECEIPT
                                )
                            )
                        }
                        // Label for the application type, resolved from the type's remote key
                        // name.
                        val status =
                            resourcesLoader.getString(selectedApplicationType.getRemoteKey().getName())
                        // Single summary field for the details header. The server
                        // `applicationStatus` is passed as both resource key and default, so a
                        // status with no matching resource is shown as received. The progress is
                        // re-derived from the raw `progressStatus` rather than taken from the
                        // controller field.
                        panels[applicationDetailsPanelKey] = listOf(
                            ApplicationDetailsField(
                                "",
                                address,
                                "",
                                0,
                                false,
                                status,
                                resourcesLoader.getStringOrDefault(
                                    applicationDetailsDetailsRemote?.applicationStatus,
                                    applicationDetailsDetailsRemote?.applicationStatus
                                ),
                                ApplicationProgressStatus.getTaskState(
                                    applicationDetailsDetailsRemote?.progressStatus
                                ),
                                applicationDetailsDetailsRemote?.initiatorNameAr.ifArabic(isArabic).then(applicationDetailsDetailsRemote?.initiatorName),
                                applicationDetailsDetailsRemote?.registrationDate,
                                options
                            )
                        )
                        // Per-mapping formatters for the history panel, all in `Locale.US` with a
                        // 12-hour clock, so 14:05 on 5 March 2020 shows as date "05/03/2020" and
                        // time "02:05 PM".
                        val datFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                        val timeFormat = SimpleDateFormat("hh:mm a", Locale.US)
                        // The history panel below is empty when the workflow is null or empty.
                        // Otherwise each step becomes one option, and only the last index is
                        // marked as the last stage (with 3 steps, index 2). A step counts as
                        // completed when its status string equals COMPLETED's state. Task start
                        // and end dates stay null when missing instead of being formatted.
                        val dateTimeFormat = SimpleDateFormat("dd/MM/yyyy - hh:mm a", Locale.US)
                        //Application History Panel
                        panels["APPLICATION_HISTORY_PANEL"] =
                            applicationWorkflow?.takeIf { it.isNotEmpty() }?.let { applicationSteps ->
                                listOf(
                                    HistoryField(
                                        key = "APPLICATION_HISTORY",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_application_history_panel, ""),
                                        groupKey = "APPLICATION_HISTORY_PANEL",
                                        values = applicationSteps.mapIndexed { index, applicationHistoryStepResponse ->
                                            HistoryFieldOption(
                                                key = resourcesLoader.getStringOrDefault(
                                                    applicationHistoryStepResponse.stageKey,
                                                    applicationHistoryStepResponse.stageKey
                                                ),
                                                date = datFormat.format(applicationHistoryStepResponse.lastUpdatedDate),
                                                time = timeFormat.format(applicationHistoryStepResponse.lastUpdatedDate),
                                                initiatedBy = applicationHistoryStepResponse.initiatorNameAr.ifArabic(isArabic).then(applicationHistoryStepResponse.initiatorName),
                                                stepType = applicationHistoryStepResponse.stepType,
                                                isCompleted = applicationHistoryStepResponse.stageStatus == ApplicationProgressStatus.COMPLETED.state,
                                                isLastStage = index == applicationSteps.size - 1,
                                                hasMultipleSteps = applicationHistoryStepResponse.applicationTaskHistoryList.isNotEmpty(),
                                                tasks = applicationHistoryStepResponse.applicationTaskHistoryList.map { applicationHistoryTask ->
                                                    HistoryTask(
                                                        assigneeName = applicationHistoryTask.taskAssigneeNameAr.ifArabic(isArabic).then(applicationHistoryTask.taskAssigneeNameEn),
                                                        startDate = applicationHistoryTask.taskStartDate?.let { dateTimeFormat.format(it) },
                                                        endDate = applicationHistoryTask.taskEndDate?.let { dateTimeFormat.format(it) },
                                                        status = ApplicationStepStatus.getValue(applicationHistoryTask.taskActionType)
                                                    )
                                                },
                                            )
                                        }
                                    )
                                )
                            }.orEmpty()

                        // Shows the initiator's name under the engineering label when the details
                        // object exists; otherwise the panel has no fields.
                        panels["INITIATED_BY_PANEL"] =
                            if (applicationDetailsDetailsRemote != null) {
                                listOf(
                                    OwnerField(
                                        applicationDetailsDetailsRemote.initiatorNameAr.ifArabic(isArabic).then(applicationDetailsDetailsRemote.initiatorName),
                                        resourcesLoader.getStringOrDefault(R.string.application_details_engineering_uf_label, ""),
                                        "INITIATED_BY_PANEL"
                                    )
                                )
                            } else {
                                emptyList()
                            }
                        //Property Panel
                        propertyDetails?.toPropertyEntity()?.let { propertyDetailsEntity ->
                            val propertyDetailsPanelKey = Panel.PROPERTY_DETAILS.key

                            // Only the land use field reads from the rejected application data, so
                            // without a rejection reason that field shows "-". The whole property
                            // panel is skipped, leaving no PROPERTY_DETAILS entry in the map, when
                            // there is no property response or it cannot be converted to an
                            // entity.
                            val rejectedApplication =
                                applicationDetailsDetailsRemote?.rejectionReason?.rejectedApplication
                            // Fields are added in display order. Each missing value shows "-". The
                            // first six fields are visible for every type; the rest are hidden by
                            // `isHidden` unless the selected type matches the one named in that
                            // field.
                            panels[propertyDetailsPanelKey] = mutableListOf<TextField>().apply {
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_municipality_label, ""),
                                        value = (propertyDetailsEntity.municipalityNameAr ?: "-").ifArabic(isArabic).then(
                                            propertyDetailsEntity.municipalityNameEn ?: "-",
                                        ),
                                        groupKey = propertyDetailsPanelKey
                                    )
                                )
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_district_label, ""),
                                        value = (propertyDetailsEntity.districtNameAr ?: "-").ifArabic(isArabic).then(
                                            propertyDetailsEntity.districtNameEn ?: "-",
                                        ),
                                        groupKey = propertyDetailsPanelKey
                                    )
                                )
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_community_label, ""),
                                        value = (propertyDetailsEntity.communityNameAr ?: "-").ifArabic(isArabic).then(
                                            propertyDetailsEntity.communityNameEn ?: "-",
                                        ),
                                        groupKey = propertyDetailsPanelKey
                                    )
                                )
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_road_number_label, ""),
                                        value = propertyDetailsEntity.roadNumber ?: "-",
                                        groupKey = propertyDetailsPanelKey
                                    )
                                )
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_plot_number_label, ""),
                                        value = propertyDetailsEntity.plotNumber ?: "-",
                                        groupKey = propertyDetailsPanelKey
                                    )
                                )
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_plot_address_label, ""),
                                        value = propertyDetailsEntity.plotAddress ?: "-",
                                        groupKey = propertyDetailsPanelKey
                                    )
                                )
                                // Unlike its neighbours, this value comes from the rejection data
                                // rather than the property entity.
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_land_use_label, ""),
                                        value = (rejectedApplication?.landUseAr ?: "-").ifArabic(isArabic).then(
                                            rejectedApplication?.landUseEn ?: "-",
                                        ),
                                        groupKey = propertyDetailsPanelKey
                                    )
                                )
                                // From here on, `isHidden` is true unless the selected type is the
                                // unit certificate.
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_property_type_label, ""),
                                        value = (propertyDetailsEntity.unitClassificationAr ?: "-").ifArabic(isArabic).then(
                                            propertyDetailsEntity.unitClassificationEn ?: "-",
                                        ),
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationUnit)
                                    )
                                )
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_unit_registration_number_label, ""),
                                        value = propertyDetailsEntity.unitRegNum ?: "-",
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationUnit)
                                    )
                                )
                                // Land-only gross area. The area is formatted and inserted into
                                // the `area_meter` resource string.
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_gross_area_label, ""),
                                        value = propertyDetailsEntity.area?.let {
                                            resourcesLoader.getString(
                                                R.string.area_meter,
                                                it.formatAreaSize()
                                            )
                                        } ?: "-",
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationLand)
                                    )
                                )
                                // Same area value as the land field above, shown under the
                                // ownership label for unit certificates only.
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_gross_area_ownership_label, ""),
                                        value = propertyDetailsEntity.area?.let {
                                            resourcesLoader.getString(
                                                R.string.area_meter,
                                                it.formatAreaSize()
                                            )
                                        } ?: "-",
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationUnit)
                                    )
                                )
                                // Land-only usage field, read from the unit usage names.
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_land_usage_label, ""),
                                        value = (propertyDetailsEntity.unitUsageNameAr ?: "-").ifArabic(isArabic).then(
                                            propertyDetailsEntity.unitUsageNameEn ?: "-",
                                        ),
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationLand)
                                    )
                                )
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_unit_land_use_label, ""),
                                        value = (propertyDetailsEntity.landUseNameAr ?: "-").ifArabic(isArabic).then(
                                            propertyDetailsEntity.landUseNameEn ?: "-",
                                        ),
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationUnit)
                                    )
                                )
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_unit_number_label, ""),
                                        value = propertyDetailsEntity.unitNumber
                                            ?: "-",
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationUnit)
                                    )
                                )
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_mollak_number_label, ""),
                                        value = propertyDetailsEntity.buildingRegNum ?: "-",
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationUnit)
                                    )
                                )
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_building_number_label, ""),
                                        value = propertyDetailsEntity.buildingNumber
                                            ?: "-",
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationUnit)
                                    )
                                )
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_floor_number_label, ""),
                                        value = propertyDetailsEntity.floorNumber ?: "-",
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationUnit)
                                    )
                                )
                                // The bedroom count passes through `toInt()` before `toString()`;
                                // a missing count shows "-".
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_bedrooms_label, ""),
                                        value = propertyDetailsEntity.unitBedroomCount?.toInt()?.toString()
                                            ?: "-",
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationUnit)
                                    )
                                )

                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_construction_status_label, ""),
                                        value = (propertyDetailsEntity.constructionStatusAr ?: "-").ifArabic(isArabic).then(
                                            propertyDetailsEntity.constructionStatusEn ?: "-",
                                        ),
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationUnit)
                                    )
                                )
                                // Construction date printed with the shared `dd/MM/yyyy`
                                // formatter.
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_construction_age_label, ""),
                                        value = propertyDetailsEntity.constructionDate?.let {
                                            sdf.format(
                                                it
                                            )
                                        } ?: "-",
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationUnit)
                                    )
                                )

                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_service_status_label, ""),
                                        value = (propertyDetailsEntity.serviceStatusAr ?: "-").ifArabic(isArabic).then(
                                            propertyDetailsEntity.serviceStatusEn ?: "-",
                                        ),
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationUnit)
                                    )
                                )
                                // Shows the "true" resource text when off-plan and "-" otherwise,
                                // so "not off-plan" and "unknown" look the same.
                                add(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.application_details_property_is_off_plan_label, ""),
                                        value = if (propertyDetailsEntity.isOffPlan) {
                                            resourcesLoader.getStringOrDefault(R.string.application_details_property_is_off_plan_true, "")
                                        } else {
                                            "-"
                                        },
                                        groupKey = propertyDetailsPanelKey,
                                        isHidden = !(selectedApplicationType == CertificateValuationUnit)
                                    )
                                )
                            }
                        }


                        //Valuation Details Review Panel
                        panels[Panel.VALUATION_DETAILS_REVIEW.key] =
                            getValuationDetailsReviewFields(valuationCertificate)
                        // Built from `documents` assigned at the top of this mapping; a null list
                        // becomes an empty panel.
                        panels[Panel.DOCUMENTS_REVIEW.key] =
                            documents.orEmpty().toApplicationFields(
                                null,
                                Panel.DOCUMENTS_REVIEW.key
                            )

                        // The header list keeps its five entries even when some panel keys got no
                        // fields.
                        generalPanels to panels
                    }
                }
                // Passes the original result through so Loading and Error states reach observers
                // unchanged.
                applicationDetailsResult
            }
        // Stores the reason list on each successful emission so the review panel can resolve names
        // by ID.
        val getValuationTypeLookup = this.certificateRepo.getValuationReasons().onEach {
            if (it is Result.Success) {
                reasonLookups = it.data
            }
        }.asLiveData()
        // Combines the screen LiveData with the reason lookups and also stores the reasons on
        // success, but always returns the application result. If the reasons arrive after the
        // screen mapping has run, the review panel already built keeps its empty reason name.
        return applicationDetailsMappedToScreen.join(getValuationTypeLookup) { applicationAndProperty, valuationReason ->
            if (valuationReason is Result.Success<*>) {
                reasonLookups = valuationReason.data as List<ValuationReason>
            }
            applicationAndProperty
        }
    }

    /**
     * Sends task events through the mortgage analytics call, passing the current
     * `commonApplicationDetails` (null before a load) and this controller's step value.
     */
    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        event: String?,
        taskName: String?,
        taskId: Long?,
        taskAction: String?,
        isSuccess: Boolean
    ) {
        applicationsAnalytic.mortgageApplicationEvents(
            commonApplicationDetails,
            event,
            this.applicationStep.value,
            taskName,
            taskId,
            taskAction,
            null,
            isSuccess
        )
    }

    /**
     * This controller provides no success screen content.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields? {
        return null
    }

    /**
     * Field clicks produce no screen update here, so callers receive null for every field.
     */
    override fun onApplicationFieldClicked(
        field: ApplicationField,
        data: MutableLiveData<*>
    ): Pair<List<ApplicationField>, MutableMap<String, List<ApplicationField>>>? {
        return null
    }

    /**
     * The banner click is deliberately a no-op for this application type.
     */
    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) {}

    /**
     * Builds the Valuation Details Review panel. The valuation reason field is always added first,
     * even when its value is null; each later field is added only when its source value is
     * non-null. For example, null maintenance cost and a set selling price give two fields: reason
     * and selling price. Monetary values are converted to Double and run through `formatCurrency`.
     */
    private fun getValuationDetailsReviewFields(
        applicationDetails: ValuationCertificateApplicationDetails,
    ): ArrayList<TextField> {
        val isArabic = resourcesLoader.isAr
        val valuationDetails = applicationDetails.valuationDetail
        // Matches the stored purpose ID against the loaded lookups; no match, or no lookups yet,
        // leaves the reason name null.
        val reason = reasonLookups.find { valuationDetails?.valuationPurposeId == it.id }
        return arrayListOf<TextField>().apply {
            add(
                TextField(
                    Field.EVALUATION_REASON.key,
                    resourcesLoader.getStringOrDefault(
                        R.string.application_details_valuation_reason,
                        ""
                    ),
                    reason?.nameAr.ifArabic(isArabic).then(reason?.nameEn),
                    Panel.VALUATION_DETAILS_REVIEW.key
                )
            )
            valuationDetails?.maintenanceCost?.let { maintenanceCost ->
                add(
                    TextField(
                        Field.MAINTENANCE_COST.key,
                        resourcesLoader.getStringOrDefault(
                            R.string.application_details_maintenance_cost,
                            ""
                        ),
                        maintenanceCost.toDouble().formatCurrency(),
                        Panel.VALUATION_DETAILS_REVIEW.key
                    )
                )
            }
            valuationDetails?.sellingPrice?.let { sellingPrice ->
                add(
                    TextField(
                        Field.SELL_PRICE.key,
                        resourcesLoader.getStringOrDefault(
                            R.string.application_details_selling_price,
                            ""
                        ),
                        sellingPrice.toDouble().formatCurrency(),
                        Panel.VALUATION_DETAILS_REVIEW.key
                    )
                )
            }
            valuationDetails?.serviceCharges?.let { serviceCharge ->
                add(
                    TextField(
                        Field.SERVICE_CHARGE.key,
                        resourcesLoader.getStringOrDefault(
                            R.string.serviceCharge,
                            ""
                        ),
                        serviceCharge.toDouble().formatCurrency(),
                        Panel.VALUATION_DETAILS_REVIEW.key
                    )
                )
            }
            valuationDetails?.evaluationDescription?.let { description ->
                add(
                    TextField(
                        Field.EVALUATION_DESCRIPTION.key,
                        resourcesLoader.getStringOrDefault(
                            R.string.application_details_evaluation_description,
                            ""
                        ),
                        description,
                        Panel.VALUATION_DETAILS_REVIEW.key
                    )
                )
            }
            valuationDetails?.evaluationRemarks?.let { remark ->
                add(
                    TextField(
                        Field.EVALUATION_REMARK.key,
                        resourcesLoader.getStringOrDefault(
                            R.string.application_details_evaluation_remark,
                            ""
                        ),
                        remark,
                        Panel.VALUATION_DETAILS_REVIEW.key
                    )
                )
            }
        }
    }

    /**
     * Clears the repository's cached current application so a later screen does not reuse it.
     */
    override fun onClear() {
        this.certificateRepo.clearCurrentApplicationCache()
    }

    /**
     * Affects only later calls: the ID is read when `loadApplicationDetails` builds its flow and
     * download options, not by a load already running.
     */
    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }

    /**
     * Forces the terminator flag on. The next successful load recomputes it from the step.
     */
    override fun setTerminator() {
        this.terminator = true
    }
}
