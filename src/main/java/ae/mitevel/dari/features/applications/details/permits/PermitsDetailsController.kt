/*
 * Loads one developer permit application by its id, fills the controller's status fields from it,
 * then loads the linked project and its financial summary and builds the detail screen's panel
 * groups and fields. The finished panels are not emitted by the returned LiveData; they are stored
 * in screenData, and the LiveData only reports whether the chained requests succeeded. Other
 * members read state that the load writes: applicationData, commonApplicationDetails and
 * projectDetails. getSuccessApplicationFields and logTaskEvents therefore give empty or default
 * values until loadApplicationDetails has delivered data. Most of the remaining interface members
 * return fixed values that turn editing, cancelling and title-deed download off.
 */
package ae.mitevel.dari.features.applications.details.permits

import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.PermitApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.project.ProjectDetails
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.OffPlanUIContainer
import ae.mitevel.dari.features.application.toReview
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Controller for the permits detail screen, built for one application id, type and current
 * workflow step; all three stay fixed for its lifetime.
 */
class PermitsDetailsController(
    val developerPermitsRepo: DeveloperPermitsRepo,
    val resourcesLoader: ResourcesLoader,
    val applicationId: Long,
    val selectedApplicationType: ApplicationType,
    val applicationStep: ApplicationStep,
    private val directoryRepo: DirectoryRepo,
) : ApplicationDetailsController {
    /**
     * Stays null until loadApplicationDetails receives the repository result, then holds the
     * latest loaded container.
     */
    var applicationData: OffPlanPermitsDetailsContainer? = null
    /**
     * Worked out once at construction from the type's remote key; any type outside the five permit
     * keys gets an empty title.
     */
    override val screenTitle: String? =
        when (selectedApplicationType.getRemoteKey()) {
            ApplicationTypeKey.REAL_STATE_PROJECT_LAUNCH -> resourcesLoader.getString(
                R.string.project_launch_project_launch_application_label
            )

            ApplicationTypeKey.REAL_STATE_LOCAL_EXCHIBITION -> resourcesLoader.getString(
                R.string.project_launch_exhibition_permit_application_label
            )

            ApplicationTypeKey.REAL_STATE_FOREGIN_EXCHIBITION -> resourcesLoader.getString(
                R.string.project_launch_foreign_exhibition_permit_application_label
            )

            ApplicationTypeKey.OFF_PLAN_SALE_MARKETING_PERMIT_ISSUANCE -> resourcesLoader.getString(
                R.string.marketing_permit_issuance_application_label
            )

            ApplicationTypeKey.OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE -> resourcesLoader.getString(
                R.string.advertisement_permit_issuance_application_label
            )

            else -> ""
        }
    /**
     * Filled from the loaded details; null before the first load.
     */
    override var applicationNumber: String? = null
    /**
     * Starts true only when the constructor step is DMT_RETURN, DMT_REJECT or TENANT_RETURN.
     * setTerminator can later force it to true, and nothing sets it back to false.
     */
    private var terminator: Boolean = arrayOf(
        ApplicationStep.DMT_RETURN, ApplicationStep.DMT_REJECT, ApplicationStep.TENANT_RETURN
    ).contains(applicationStep)
    override fun isTerminator(): Boolean = terminator
    override var commonApplicationDetails: CommonApplicationDetails? = null
    override val currentApplicationStep: ApplicationStep = applicationStep

    /**
     * Replaced on each load by the mapping of the details' progressStatus; UNKNOWN until then.
     */
    override var applicationProgressStatus: ApplicationProgressStatus =
        ApplicationProgressStatus.UNKNOWN

    /**
     * Read from the details' applicationStatus text, not from the constructor's step; it decides
     * below whether download buttons appear.
     */
    override var applicationStepStatus: ApplicationStepStatus = ApplicationStepStatus.UNKNOWN

    override var showHappinessMeterDialog: Boolean = false
    override var approveStatus: Boolean = false
    /**
     * Written by both project branches of the load, so the review builder and the mortgage flag
     * can read it once the financial summary arrives.
     */
    var projectDetails: ProjectDetails? = null

    /**
     * The workflow list, task and receipt flag come from the caller; hasPaymentReceipt is not read
     * here. The chain runs in this order: details, then project, then financial summary, and then
     * the screen is built.
     */
    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        taskUI: TaskUI?,
        hasPaymentReceipt: Boolean
    ): LiveData<*> {
        // The details request runs inside a flow turned into LiveData, so it starts when the
        // result is observed.
        return flowOF { developerPermitsRepo.getApplicationDetails(applicationId) }
            .asLiveData()
            .switchMapOnSuccess { data ->
                applicationData = data
                // Status, step status and number are set before the project request, so they stay
                // usable even if the project or summary request fails.
                applicationProgressStatus =
                    ApplicationProgressStatus.getTaskState(applicationData?.applicationDetails?.progressStatus)
                applicationStepStatus =
                    ApplicationStepStatus.getValue(applicationData?.applicationDetails?.applicationStatus)
                applicationNumber = applicationData?.applicationDetails?.applicationNumber

                // The status passed on is the progress status, and the contract number stays null.
                // This object is what the analytics event receives.
                commonApplicationDetails = applicationData?.let {
                    CommonApplicationDetails(
                        applicationId = it.applicationId,
                        applicationNumber = it.applicationNumber,
                        applicationStatus = it.applicationDetails?.progressStatus,
                        plotID = it.applicationDetails?.plotID,
                        contractNo = null,
                        initiatorName = it.applicationDetails?.initiatorName,
                        initiatorNameAr = it.applicationDetails?.initiatorNameAr,
                        applicationType = it.applicationType,
                    )
                }
                // True only when no happiness-meter answer is recorded (a null counts as none),
                // the progress is COMPLETED and the user is the initiator (a null counts as
                // false). For example, meter=false, COMPLETED, initiator=true gives true;
                // initiator=null gives false.
                showHappinessMeterDialog = !(applicationData?.applicationDetails?.happinessMeter ?: false) &&
                    applicationProgressStatus == ApplicationProgressStatus.COMPLETED &&
                    applicationData?.applicationDetails?.initiator ?: false

                // Requires projectId in the loaded details. A null projectId throws here instead
                // of yielding an empty screen. Both branches below read this one request.
                val project = directoryRepo.getProjectById(applicationData?.projectId!!)
                // This first branch only stores the project and reports success, so its result
                // joins the summary branch's result.
                project
                    .switchMapOnSuccess {
                        // Stored on a field because the summary branch builds its review from the
                        // controller's state rather than from its own arguments.
                        projectDetails = it
                        LiveDataResultSuccess
                    }
                    .map { it }
                    .join(
                        other = project
                            .switchMapOnSuccess { details ->
                                projectDetails = details
                                // Financials are requested only once the project request succeeds,
                                // so a failed project lookup never reaches the screen builder.
                                flowOF {
                                    directoryRepo.getProjectFinancialsSummary(
                                        projectId = applicationData?.projectId!!
                                    )
                                }.asLiveData()
                            }.switchMapOnSuccess { financialSummary ->
                            OffPlanUIContainer(
                                offPlanPermitsDetailsContainer = applicationData,
                                projectDetails = projectDetails,
                                financialSummaryData = financialSummary
                            ).toReview(resourcesLoader, false)
                                .let { review ->
                                    val titles = mutableListOf<ApplicationFieldGroup>()
                                    // Keyed by the same ids as the title groups, so each title is
                                    // paired with its fields by key.
                                    val items = mutableMapOf<String, List<ApplicationField>>()
                                    // The history title group is added even when the workflow is
                                    // empty; its fields are then an empty list.
                                    titles.add(
                                        ApplicationFieldGroup(
                                            key = HISTORY_PANEL_ID,
                                            title = resourcesLoader.getStringOrDefault(
                                                stringResId = R.string.business_Rules_header,
                                                default = ""
                                            )
                                        )
                                    )
                                    // The initiated-by title group is likewise always present,
                                    // whether or not the details exist.
                                    titles.add(
                                        ApplicationFieldGroup(
                                            key = INIT_BY_PANEL_ID,
                                            title = resourcesLoader.getStringOrDefault(
                                                stringResId = R.string.property_initiated_by,
                                                default = ""
                                            )
                                        )
                                    )

                                    // The header field sits under the empty key, which has no
                                    // title group in titles. It carries type, status text,
                                    // mortgage flag, progress and download buttons.
                                    items[""] =
                                        listOf(
                                            PermitApplicationDetailsField(
                                                key = "",
                                                groupKey = "",
                                                applicationType = selectedApplicationType,
                                                applicationStatus = resourcesLoader.getStringOrDefault(
                                                    applicationData?.applicationDetails?.applicationStatus,
                                                    default = applicationData?.applicationDetails?.applicationStatus
                                                ),
                                                isMortgage = projectDetails?.project?.isMortgaged ?: false,
                                                progressStatus = ApplicationProgressStatus.getTaskState(
                                                    applicationData?.applicationDetails?.progressStatus
                                                ),
                                                documents = if (
                                                    applicationStepStatus == ApplicationStepStatus.COMPLETED ||
                                                    applicationStep == ApplicationStep.DOWNLOAD_LICENSE
                                                ) {
                                                    // Two buttons, for the permit PDF and its QR code;
                                                    // with applicationId 42 they are named "Permits
                                                    // 42.pdf" and "Permit QR Code 42".
                                                    listOf(
                                                        DownloadButtonData(
                                                            title = R.string.download_permit_button_label,
                                                            type = GeneratedDocumentType.PERMITS,
                                                            downloadDocumentName = getDownloadFileName(GeneratedDocumentType.PERMITS)
                                                        ),
                                                        DownloadButtonData(
                                                            title = R.string.download_permits_qr_button_label,
                                                            type = GeneratedDocumentType.QR_CODE,
                                                            downloadDocumentName = "Permit QR Code $applicationId"
                                                        )
                                                    )
                                                } else {
                                                    // Before completion, and at any step other than
                                                    // DOWNLOAD_LICENSE, the header shows no downloads.
                                                    emptyList()
                                                }

                                            )
                                        )
                                    // Locale.US keeps the digits and the AM/PM marker in Latin
                                    // form whatever the device language is; the formatters are
                                    // local to this build, so none is shared between threads.
                                    val dtFormatter = SimpleDateFormat(
                                        "dd/MM/yyyy",
                                        Locale.US
                                    )
                                    // Twelve-hour clock with a marker, for example 14:05 becomes
                                    // "02:05 PM".
                                    val timeFormat = SimpleDateFormat(
                                        "hh:mm a",
                                        Locale.US
                                    )
                                    // Used for task start and end times, which combine date and
                                    // time in one string, such as "03/07/2024 - 02:05 PM".
                                    val dateTimeFormatter = SimpleDateFormat(
                                        "dd/MM/yyyy - hh:mm a",
                                        Locale.US
                                    )
                                    // A null or empty workflow goes to the elvis branch below and
                                    // stores an empty history list; otherwise one history field
                                    // lists every stage in order.
                                    applicationWorkflow?.takeIf { it.isNotEmpty() }?.let {
                                        // Each stage's key is looked up as a string resource and
                                        // falls back to the raw key. isLastStage marks only the
                                        // final index; with three stages, only index 2 gets true.
                                        // A stage counts as completed when its status text equals
                                        // the COMPLETED state.
                                        items[HISTORY_PANEL_ID] =
                                            listOf(
                                                HistoryField(
                                                    key = HISTORY_FIELD,
                                                    title = resourcesLoader.getStringOrDefault(
                                                        stringResId = R.string.business_Rules_header,
                                                        default = ""
                                                    ),
                                                    groupKey = HISTORY_PANEL_ID,
                                                    values = it.mapIndexed { index, stepHistoryData ->
                                                        HistoryFieldOption(
                                                            key = resourcesLoader.getStringOrDefault(
                                                                stepHistoryData.stageKey,
                                                                stepHistoryData.stageKey
                                                            ),
                                                            date = dtFormatter.format(
                                                                stepHistoryData.lastUpdatedDate
                                                            ),
                                                            time = timeFormat.format(stepHistoryData.lastUpdatedDate),
                                                            initiatedBy = stepHistoryData.initiatorNameAr
                                                                .ifArabic(resourcesLoader.isAr())
                                                                .then(stepHistoryData.initiatorName),
                                                            stepType = stepHistoryData.stepType,
                                                            isCompleted = stepHistoryData.stageStatus == ApplicationProgressStatus.COMPLETED.state,
                                                            isLastStage = index == it.size - 1,
                                                            hasMultipleSteps = stepHistoryData.applicationTaskHistoryList.isNotEmpty(),
                                                            tasks = stepHistoryData.applicationTaskHistoryList.map { task ->
                                                                HistoryTask(
                                                                    assigneeName = task.taskAssigneeNameAr
                                                                        .ifArabic(resourcesLoader.isAr())
                                                                        .then(task.taskAssigneeNameEn),
                                                                    startDate = task.taskStartDate?.let {
                                                                        // Tasks without a start date keep null instead of a
                                                                        // formatted string.
                                                                        dateTimeFormatter.format(it)
                                                                    },
                                                                    endDate = task.taskEndDate?.let {
                                                                        // The same rule applies to the end date; an
                                                                        // unfinished task has no end date to show.
                                                                        dateTimeFormatter.format(it)
                                                                    },
                                                                    status = ApplicationStepStatus.getValue(task.taskActionType)
                                                                )
                                                            }
                                                        )
                                                    }
                                                )
                                            )
                                    } ?: let { items[HISTORY_PANEL_ID] = listOf() }

                                    // One owner row with the initiator's name in the current
                                    // language, or an empty list when the loaded data has no
                                    // details.
                                    items[INIT_BY_PANEL_ID] =
                                        applicationData?.applicationDetails?.let {
                                            // The name takes the Arabic form when the resources
                                            // are Arabic and the English form otherwise, through
                                            // ifArabic and then.
                                            listOf(
                                                OwnerField(
                                                    ownerName = it.initiatorNameAr
                                                        .ifArabic(resourcesLoader.isAr())
                                                        .then(it.initiatorName),
                                                    ownerOrder = resourcesLoader.getStringOrDefault(
                                                        stringResId = R.string.application_details_initiation_by_item_label,
                                                        default = ""
                                                    ),
                                                    groupKey = INIT_BY_PANEL_ID,
                                                )
                                            )
                                        } ?: listOf()

                                    // With a pending task there is one notification field whose
                                    // button text depends on whether the task's step is
                                    // DARI_PENDING_PAYMENT; with no task the task key holds an
                                    // empty list.
                                    taskUI?.let { taskUI ->
                                        items[TASK_PANEL_ID] =
                                            listOf(
                                                ApplicationNotificationField(
                                                    key = taskUI.type,
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.application_details_tasks_title,
                                                        default = ""
                                                    ),
                                                    groupKey = TASK_PANEL_ID,
                                                    applicationStep = ApplicationStep.getValue(taskUI.type),
                                                    buttonText = resourcesLoader.getStringOrDefault(
                                                        if (ApplicationStep.getValue(taskUI.type) == ApplicationStep.DARI_PENDING_PAYMENT) {
                                                            // Chosen only for the pending-payment step.
                                                            R.string.task_pending_payment_sub_title
                                                        } else {
                                                            // Every other task step shares this one subtitle.
                                                            R.string.task_other_job_sub_title
                                                        },
                                                        default = ""
                                                    )
                                                )
                                            )
                                    } ?: let { items[TASK_PANEL_ID] = listOf() }

                                    // The controller's own panels come before the off-plan review panels
                                    val screenTitles = ArrayList<ApplicationFieldGroup>()
                                    // LinkedHashMap keeps the insertion order, so the fields stay
                                    // in the same order as the titles.
                                    val screenItems = LinkedHashMap<String, List<ApplicationField>>()
                                    screenTitles.addAll(titles)
                                    // The controller's items go in first; a review key with the
                                    // same name, added next, would replace them.
                                    screenItems.putAll(items)
                                    // The review pair carries its titles as first and its field
                                    // map as second.
                                    screenTitles.addAll(review.first)
                                    screenItems.putAll(review.second)
                                    // Assigned as a side effect; observers should read screenData
                                    // after this chain reports success.
                                    screenData = Pair(screenTitles, screenItems)
                                }
                            // Only a success marker is emitted; the built screen is in screenData.
                            LiveDataResultSuccess
                        }.map { it },
                        combiner = { projectDetailsResult, financialSummaryResult ->
                            projectDetailsResult.and(financialSummaryResult)
                        }
                    ).map { it }

            }
    }

    /**
     * Reads the last loaded details, so before a load the number is null and the id falls back to
     * -1. The two text fields share the SUCCESS_PANEL group, and descSuccessMessage is fixed at
     * -1.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields {
        return SuccessScreenFields(
            applicationNumber = applicationData?.applicationDetails?.applicationNumber,
            applicationId = applicationData?.applicationDetails?.applicationId ?: -1L,
            titleSuccessMessage = R.string.application_application_submitted_successfully,
            descSuccessMessage = -1,
            fields = listOf(
                TextField(
                    key = "APPLICATION_ID",
                    title = resourcesLoader.getStringOrDefault(
                        R.string.application_details_application_id_header,
                        default = ""
                    ),
                    value = applicationData?.applicationDetails?.applicationNumber,
                    groupKey = "SUCCESS_PANEL"
                ),
                TextField(
                    key = "INIT_NAME",
                    title = resourcesLoader.getStringOrDefault(
                        R.string.application_details_initiation_by_item_label,
                        default = ""
                    ),
                    value = applicationData?.applicationDetails?.initiatorNameAr
                        .ifArabic(resourcesLoader.isAr())
                        .then(applicationData?.applicationDetails?.initiatorName),
                    groupKey = "SUCCESS_PANEL"
                )
            )
        )
    }

    /**
     * Ignores the document type, so every type gets the same "Permits <id>.pdf" name, which is
     * also the name the header's permit button uses.
     */
    override fun getDownloadFileName(documentType: GeneratedDocumentType): String = "Permits $applicationId.pdf"

    /**
     * Permit applications shown here are read-only, and the next flags also turn cancellation and
     * title-deed download off.
     */
    override val allowEdit: Boolean
        get() = false
    override val allowApplicationCancel: Boolean? = false
    override val canDownloadTitleDeed: Boolean
        get() = false
    /**
     * Set only at the end of a successful load; null until then and kept from the previous load on
     * failure.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    override fun isExpiredMoreThan(): Boolean = false
    /**
     * No property is linked to a permit application, so the id is always null.
     */
    override val propertyId: Long?
        get() = null
    /**
     * Both role checks return false here, whatever the loaded details hold; the initiator flag
     * from the details is used only for the happiness-meter decision.
     */
    override fun isInitiator(): Boolean = false
    override fun isOwner(): Boolean = false

    /**
     * This screen does nothing on the banner click and posts no event.
     */
    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) = Unit

    /**
     * Sends one permits event with commonApplicationDetails from the last load, which is null
     * before any load, and with the constructor step's value as the status.
     */
    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        taskName: String?,
        eventName: String?,
        taskId: Long?,
        additionalField: String?,
        additionalSubFields: Boolean
    ) {
        applicationsAnalytic.permitsDetailsEvent(
            details = commonApplicationDetails,
            applicationStatus = applicationStep.value,
            userType = taskName,
            applicationNumber = eventName,
            applicationId = taskId,
            serviceName = additionalField,
            isTask = additionalSubFields
        )
    }

    /**
     * No field on this screen reacts to clicks, so the caller always receives null.
     */
    override fun onApplicationFieldClicked(
        field: ApplicationField,
        value: MutableLiveData<*>
    ): Pair<*, *>? {
        return null
    }

    /**
     * Clears the permits repository's cached current application when the screen's owner is
     * cleared.
     */
    override fun onClear() {
        developerPermitsRepo.clearCurrentApplicationCache()
    }

    /**
     * The id is fixed at construction, so this setter does nothing.
     */
    override fun setApplicationID(applicationID: Long) = Unit

    /**
     * This flag only moves one way; once set it stays true for the controller's lifetime.
     */
    override fun setTerminator() {
        terminator = true
    }

    /**
     * The panel keys link each title group to its entry in the items map, so a title and its
     * fields must use the same constant.
     */
    companion object {
        private const val HISTORY_PANEL_ID = "APPLICATION_HISTORY_PANEL"
        private const val HISTORY_FIELD = "APPLICATION_HISTORY"
        private const val INIT_BY_PANEL_ID = "INITIATED_BY_PANEL"
        private const val TASK_PANEL_ID = "TASK_PANEL"
    }
}
