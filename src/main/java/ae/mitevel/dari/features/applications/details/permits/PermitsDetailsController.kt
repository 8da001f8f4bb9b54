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
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

class PermitsDetailsController(
    val developerPermitsRepo: DeveloperPermitsRepo,
    val resourcesLoader: ResourcesLoader,
    val applicationId: Long,
    val selectedApplicationType: ApplicationType,
    val applicationStep: ApplicationStep,
    private val directoryRepo: DirectoryRepo,
) : ApplicationDetailsController {
    var applicationData: OffPlanPermitsDetailsContainer? = null
    /**
     * Application types without a case here get an empty title.
     */
    override val screenTitle: String =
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
    override var applicationNumber: String? = null
    /**
     * Evaluated once from the constructor step. Afterwards only setTerminator can change it, and
     * only to true; nothing shown here sets it back to false.
     */
    override var isTerminator: Boolean = arrayOf(
        ApplicationStep.DMT_RETURN, ApplicationStep.DMT_REJECT, ApplicationStep.TENANT_RETURN
    ).contains(applicationStep)
        private set
    override var commonApplicationDetails: CommonApplicationDetails? = null
    override val currentApplicationStep: ApplicationStep = applicationStep

    override var applicationProgressStatus: ApplicationProgressStatus =
        ApplicationProgressStatus.UNKNOWN

    override var applicationStepStatus: ApplicationStepStatus = ApplicationStepStatus.UNKNOWN

    override var showHappinessMeterDialog: Boolean = false
    override var approveStatus: Boolean = false
    var projectDetails: ProjectDetails? = null

    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        taskUI: TaskUI?,
        needSuccessScreenFields: Boolean
    ): LiveData<*> {
        // Each call builds a new chain. The properties below are overwritten whenever the details
        // emit successfully.
        return flowOF { developerPermitsRepo.getApplicationDetails(applicationId) }
            .asLiveData()
            .switchMapOnSuccess { data ->
                applicationData = data
                // These statuses must be assigned before the panels are built further down. The
                // download buttons read applicationStepStatus from this property, not from the
                // response.
                applicationProgressStatus =
                    ApplicationProgressStatus.getTaskState(applicationData?.applicationDetails?.progressStatus)
                applicationStepStatus =
                    ApplicationStepStatus.getValue(applicationData?.applicationDetails?.applicationStatus)
                applicationNumber = applicationData?.applicationDetails?.applicationNumber

                // The permit's plotID is passed on as propertyNumber, while plotID and the
                // registration, trade licence and developer numbers stay null. This object is what
                // the analytics event receives.
                commonApplicationDetails = applicationData?.let {
                    CommonApplicationDetails(
                        applicationId = it.applicationId,
                        applicationNumber = it.applicationNumber,
                        progressStatus = it.applicationDetails?.progressStatus,
                        propertyNumber = it.applicationDetails?.plotID,
                        plotID = null,
                        initiatorName = it.applicationDetails?.initiatorName,
                        initiatorNameAr = it.applicationDetails?.initiatorNameAr,
                        applicationType = it.applicationType,
                        registrationNumber = null,
                        tradeLicenseNumber = null,
                        developerNumber = null,
                    )
                }
                // The happiness meter is offered only when all three hold: the application has not
                // been rated yet, its progress is COMPLETED, and the current user is the
                // initiator. A missing happinessMeter flag counts as not rated, and a missing
                // initiator flag counts as not the initiator.
                showHappinessMeterDialog = !(applicationData?.applicationDetails?.happinessMeter ?: false) &&
                    applicationProgressStatus == ApplicationProgressStatus.COMPLETED &&
                    applicationData?.applicationDetails?.initiator ?: false

                // Requires projectId in the loaded details. A null projectId throws here instead
                // of yielding an empty screen.
                directoryRepo.getProjectById(applicationData?.projectId!!)
                    .switchMapOnSuccess {
                        // Stored for the review container built in the joined financial-summary
                        // branch. That branch reads projectDetails from this property, not from
                        // its own result.
                        projectDetails = it
                        LiveDataResultSuccess
                    }
                    .map { it }
                    .join(
                        otherLiveData = flowOF {
                            directoryRepo.getProjectFinancialsSummary(
                                projectId = applicationData?.projectId!!
                            )
                        }.asLiveData().switchMapOnSuccess { financialSummary ->
                            OffPlanUIContainer(
                                applicationData = applicationData,
                                projectData = projectDetails,
                                financialSummaryContainer = financialSummary
                            ).toReview(resourcesLoader, false)
                                .let { review ->
                                    val titles = mutableListOf<Any>()
                                    // Keys are panel ids. Each list holds the fields shown under
                                    // that panel title.
                                    val items = mutableMapOf<String, List<Any>>()
                                    titles.add(
                                        ApplicationFieldGroup(
                                            id = HISTORY_PANEL_ID,
                                            title = resourcesLoader.getStringOrDefault(
                                                resourceKey = R.string.business_Rules_header,
                                                default = ""
                                            )
                                        )
                                    )
                                    titles.add(
                                        ApplicationFieldGroup(
                                            id = INIT_BY_PANEL_ID,
                                            title = resourcesLoader.getStringOrDefault(
                                                resourceKey = 2132019875,
                                                default = ""
                                            )
                                        )
                                    )

                                    items[""] =
                                        listOf(
                                            PermitApplicationDetailsField(
                                                key = "",
                                                title = "",
                                                applicationType = selectedApplicationType,
                                                applicationStatus = resourcesLoader.getStringOrDefault(
                                                    applicationData?.applicationDetails?.applicationStatus,
                                                    default = applicationData?.applicationDetails?.applicationStatus
                                                ),
                                                isMortgaged = projectDetails?.project?.isMortgaged ?: false,
                                                taskState = ApplicationProgressStatus.getTaskState(
                                                    applicationData?.applicationDetails?.progressStatus
                                                ),
                                                downloadableDocuments = if (
                                                    applicationStepStatus == ApplicationStepStatus.COMPLETED ||
                                                    applicationStep == ApplicationStep.DOWNLOAD_LICENSE
                                                ) {
                                                    // Both download buttons appear only when the step
                                                    // status is COMPLETED or the current step is
                                                    // DOWNLOAD_LICENSE. For applicationId 42 the files
                                                    // are named "Permits 42.pdf" and "Permit QR Code
                                                    // 42".
                                                    listOf(
                                                        DownloadButtonData(
                                                            labelRes = R.string.download_permit_button_label,
                                                            docType = GeneratedDocumentType.PERMITS,
                                                            name = getDownloadFileName(GeneratedDocumentType.PERMITS)
                                                        ),
                                                        DownloadButtonData(
                                                            labelRes = R.string.download_permits_qr_button_label,
                                                            docType = GeneratedDocumentType.QR_CODE,
                                                            name = "Permit QR Code $applicationId"
                                                        )
                                                    )
                                                } else {
                                                    emptyList()
                                                }

                                            )
                                        )
                                    // Locale.US keeps digits and the AM/PM marker in Latin form
                                    // even when the UI is Arabic. 14:30 renders as "02:30 PM".
                                    val dtFormatter = SimpleDateFormat(
                                        "dd/MM/yyyy",
                                        Locale.US
                                    )
                                    val timeFormat = SimpleDateFormat(
                                        "hh:mm a",
                                        Locale.US
                                    )
                                    // Used for task start and end stamps, which put date and time
                                    // in one string separated by " - ".
                                    val dateTimeFormatter = SimpleDateFormat(
                                        "dd/MM/yyyy - hh:mm a",
                                        Locale.US
                                    )
                                    // A null or empty workflow still puts the history key, with an
                                    // empty list. The history panel title added above therefore
                                    // always has an entry.
                                    applicationWorkflow?.takeIf { it.isNotEmpty() }?.let {
                                        // Only the last workflow step is marked current. With four
                                        // steps, only index 3 gets isCurrent.
                                        items[HISTORY_PANEL_ID] =
                                            listOf(
                                                HistoryField(
                                                    key = HISTORY_FIELD,
                                                    title = resourcesLoader.getStringOrDefault(
                                                        resourceKey = R.string.business_Rules_header,
                                                        default = ""
                                                    ),
                                                    groupID = HISTORY_PANEL_ID,
                                                    historyFieldOptions = it.mapIndexed { index, stepHistoryData ->
                                                        HistoryFieldOption(
                                                            title = resourcesLoader.getStringOrDefault(
                                                                stepHistoryData.stageKey,
                                                                stepHistoryData.stageKey
                                                            ),
                                                            date = dtFormatter.format(
                                                                stepHistoryData.lastUpdatedDate
                                                            ),
                                                            time = timeFormat.format(stepHistoryData.lastUpdatedDate),
                                                            initBy = stepHistoryData.initiatorNameAr
                                                                .ifArabic(resourcesLoader.isAr())
                                                                .then(stepHistoryData.initiatorName),
                                                            stepType = stepHistoryData.stepType,
                                                            needRejectTag = stepHistoryData.stageStatus == ApplicationProgressStatus.COMPLETED.state,
                                                            isCurrent = index == it.size - 1,
                                                            hasTasks = stepHistoryData.applicationTaskHistoryList.isNotEmpty(),
                                                            tasks = stepHistoryData.applicationTaskHistoryList.map { task ->
                                                                HistoryTask(
                                                                    name = task.taskAssigneeNameAr
                                                                        .ifArabic(resourcesLoader.isAr())
                                                                        .then(task.taskAssigneeNameEn),
                                                                    taskStartDateTime = task.taskStartDate?.let {
                                                                        // A task with no start date keeps a null start stamp
                                                                        // instead of a formatted one.
                                                                        dateTimeFormatter.format(it)
                                                                    },
                                                                    taskEndDateTime = task.taskEndDate?.let {
                                                                        // A task with no end date, such as one still open,
                                                                        // keeps a null end stamp.
                                                                        dateTimeFormatter.format(it)
                                                                    },
                                                                    taskActionType = ApplicationStepStatus.getValue(task.taskActionType)
                                                                )
                                                            }
                                                        )
                                                    }
                                                )
                                            )
                                    } ?: let { items[HISTORY_PANEL_ID] = listOf() }

                                    // The initiator panel holds one owner row, or an empty list
                                    // when the application details are absent.
                                    items[INIT_BY_PANEL_ID] =
                                        applicationData?.applicationDetails?.let {
                                            listOf(
                                                OwnerField(
                                                    name = it.initiatorNameAr
                                                        .ifArabic(resourcesLoader.isAr())
                                                        .then(it.initiatorName),
                                                    title = resourcesLoader.getStringOrDefault(
                                                        resourceKey = R.string.application_details_initiation_by_item_label,
                                                        default = ""
                                                    ),
                                                    groupID = INIT_BY_PANEL_ID,
                                                    showChevron = false,
                                                )
                                            )
                                        } ?: listOf()

                                    // The task panel is always keyed. Without a TaskUI it maps to
                                    // an empty list.
                                    taskUI?.let { taskUI ->
                                        items[TASK_PANEL_ID] =
                                            listOf(
                                                ApplicationNotificationField(
                                                    key = taskUI.type,
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.application_details_tasks_title,
                                                        default = ""
                                                    ),
                                                    groupID = TASK_PANEL_ID,
                                                    applicationStep = ApplicationStep.getValue(taskUI.type),
                                                    description = resourcesLoader.getStringOrDefault(
                                                        if (ApplicationStep.getValue(taskUI.type) == ApplicationStep.DARI_PENDING_PAYMENT) {
                                                            // This subtitle applies only when the task type
                                                            // resolves to DARI_PENDING_PAYMENT. Every other task
                                                            // type gets the generic subtitle.
                                                            R.string.task_pending_payment_sub_title
                                                        } else {
                                                            R.string.task_other_job_sub_title
                                                        },
                                                        default = ""
                                                    )
                                                )
                                            )
                                    } ?: let { items[TASK_PANEL_ID] = listOf() }

                                    // The controller's own panels come before the off-plan review panels
                                    val screenTitles = ArrayList<Any>()
                                    // The review entries are put after the controller's own, so a
                                    // review key equal to one of the panel ids replaces the
                                    // controller's list. The key keeps its first insertion
                                    // position.
                                    val screenItems = LinkedHashMap<String, List<Any>>()
                                    screenTitles.addAll(titles)
                                    screenItems.putAll(items)
                                    screenTitles.addAll(review.first)
                                    screenItems.putAll(review.second)
                                    // The built screen is published only through this property.
                                    // The LiveData result below signals success but carries no
                                    // screen data, so callers must read screenData after it
                                    // succeeds.
                                    screenData = Pair(screenTitles, screenItems)
                                }
                            // Success here means only that the review was built. The combiner then
                            // ANDs it with the project-details result.
                            LiveDataResultSuccess
                        }.map { it },
                        combiner = { projectDetailsResult, financialSummaryResult ->
                            projectDetailsResult.and(financialSummaryResult)
                        }
                    ).map { it }

            }
    }

    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields {
        // Before details load, applicationId falls back to -1 and the message and field values are
        // null.
        return SuccessScreenFields(
            successMsg = applicationData?.applicationDetails?.applicationNumber,
            applicationId = applicationData?.applicationDetails?.applicationId ?: -1L,
            successMsgRes = 2132020973,
            -1,
            visibleFields = listOf(
                TextField(
                    key = "APPLICATION_ID",
                    title = resourcesLoader.getStringOrDefault(
                        R.string.application_details_application_id_header,
                        default = ""
                    ),
                    value = applicationData?.applicationDetails?.applicationNumber,
                    groupId = "SUCCESS_PANEL"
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
                    groupId = "SUCCESS_PANEL"
                )
            )
        )
    }

    /**
     * The document type is ignored, so every generated document shares one name. For applicationId
     * 42 it is "Permits 42.pdf".
     */
    override fun getDownloadFileName(documentType: GeneratedDocumentType): String = "Permits $applicationId.pdf"

    override val allowEdit: Boolean
        get() = false
    /**
     * Nullable by the interface, but this controller always reports false.
     */
    override val allowApplicationCancel: Boolean? = false
    override val canDownloadTitleDeed: Boolean
        get() = false
    override var screenData: Pair<List<Any>, Map<String, List<Any>>>? = null
    override val isExpiredMoreThan: Boolean
        get() = false
    override val propertyId: Long?
        get() = null
    override val isInitiator: Boolean
        get() = false
    override val isOwner: Boolean
        get() = false

    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetails.BannersAction?>) = Unit

    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        taskName: String?,
        eventName: String?,
        taskId: Long?,
        additionalField: String?,
        additionalSubFields: Boolean
    ) {
        // The screen name comes from the step given at construction, not from a step that may have
        // been loaded since.
        applicationsAnalytic.permitsDetailsEvent(
            commonApplicationDetails = commonApplicationDetails,
            taskName = taskName,
            taskScreenName = applicationStep.value,
            eventName = eventName,
            taskId = taskId,
            additionalField = additionalField,
            additionalSubFields = additionalSubFields
        )
    }

    override fun onApplicationFieldClicked(
        field: ApplicationField<Any>,
        data: MutableLiveData<TaskActionClicked>?
    ): Pair<List<Any>, Map<String, List<Any>>>? {
        // Field taps never change the screen; returning null leaves screenData as it is.
        return null
    }

    override fun onClear() {
        // Drops the repository's cached application so a later screen does not reuse these
        // details.
        developerPermitsRepo.clearCurrentApplicationCache()
    }

    /**
     * The id is fixed at construction; this call has no effect on what gets loaded.
     */
    override fun setApplicationID(applicationID: Long) = Unit

    override fun setTerminator() {
        isTerminator = true
    }

    /**
     * Panel ids tie each title group to its entry in the items map, so a title and its items must
     * use the same id.
     */
    companion object {
        private const val HISTORY_PANEL_ID = "APPLICATION_HISTORY_PANEL"
        private const val HISTORY_FIELD = "APPLICATION_HISTORY"
        private const val INIT_BY_PANEL_ID = "INITIATED_BY_PANEL"
        private const val TASK_PANEL_ID = "TASK_PANEL"
    }
}
