/*
 * Builds the read-only details screen for an add-employee application from the repository's
 * response. loadApplicationDetails maps the repository LiveData and, on each success, stores the
 * response, updates status properties and rebuilds screenData as section headers plus a
 * key-to-fields map. The constructor's applicationStep fixes owner, terminator, initiator and edit
 * rights, and getSubTitle combines it with the stored response to choose a return or rejection
 * banner. getSuccessApplicationFields, logTaskEvents and commonApplicationDetails read the cached
 * response, so they carry data only after a successful load; onClear drops the repository's cached
 * application.
 */
package ae.mitevel.dari.features.applications.details.employeedetails

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ChipsGroupField
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.GroupedChipsGroupField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.employee.AddEmployeeApplicationDetails
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel.ContractReviewKey
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Takes the repository, the resource loader and the step the user is at. applicationID is a var so
 * setApplicationID can point the next load at another application. When isOpenFromTask is left at
 * false, the application summary, the optional task card and the history are added to the screen.
 */
class EmployeeDetailsController constructor(
    private val employeeRepo: EmployeeRepo,
    private val resourcesLoader: ResourcesLoader,
    private var applicationID: Long,
    private val selectedApplicationType: ApplicationType,
    private val applicationStep: ApplicationStep,
    private val isOpenFromTask: Boolean = false
) : ApplicationDetailsController {


    /**
     * Null until the first successful load; a failed load leaves the last value in place because
     * only the success branch writes it.
     */
    override var applicationNumber: String? = null
        private set
    /**
     * Unlike the other state properties its setter is public, so callers may change it; nothing in
     * this class writes it.
     */
    override var approveStatus = false
    /**
     * Decoded with getTaskState from the response's progressStatus on each successful load; stays
     * UNKNOWN before that.
     */
    override var applicationProgressStatus = ApplicationProgressStatus.UNKNOWN
        private set
    /**
     * Decoded with ApplicationStepStatus.getValue from the response's applicationStatus text on
     * each successful load.
     */
    override var applicationStepStatus = ApplicationStepStatus.UNKNOWN
        private set
    /**
     * Pair of section headers and a map from section key to its fields, rebuilt from scratch on
     * each successful load. Only history, INITIATED_BY, employee, company and permissions get a
     * header in the first list; the banner, feedback, summary and task card live only in the map.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
        private set

    /**
     * Last successful response; getSubTitle reads it later in the same load, and
     * getSuccessApplicationFields reads it after the load.
     */
    private var employeeApplicationDetails: AddEmployeeApplicationDetails? = null

    /**
     * Resolved once at construction with an empty-string fallback, so a locale change afterwards
     * does not update it.
     */
    override val screenTitle: String = resourcesLoader.getStringOrDefault(R.string.employee_details_screen_title, "")

    override val currentApplicationStep: ApplicationStep = applicationStep

    /**
     * True only at COMPANY_ADMIN_APPROVAL; fixed at construction.
     */
    private val isOwner: Boolean = applicationStep == ApplicationStep.COMPANY_ADMIN_APPROVAL

    /**
     * A var because setTerminator can switch it on later; it starts true only for
     * COMPANY_ADMIN_RETURN and DMT_REJECT.
     */
    private var isTerminator =
        listOf(
            ApplicationStep.COMPANY_ADMIN_RETURN,
            ApplicationStep.DMT_REJECT
        ).contains(applicationStep)

    /**
     * Copies the starting terminator value at construction, so a later setTerminator call changes
     * isTerminator() but leaves isInitiator() as it was.
     */
    private val isInitiator: Boolean = isTerminator

    override fun isTerminator(): Boolean = isTerminator

    override fun isInitiator(): Boolean = isInitiator

    /**
     * Editing is allowed for the same two steps that start the controller as terminator, and
     * setTerminator does not change it.
     */
    override val allowEdit: Boolean = listOf(
        ApplicationStep.COMPANY_ADMIN_RETURN,
        ApplicationStep.DMT_REJECT
    ).contains(applicationStep)

    override fun isOwner(): Boolean = isOwner

    /**
     * Mirrors the response's canCancel on each successful load; null means no load has succeeded
     * or the response carried no value.
     */
    override var allowApplicationCancel: Boolean? = null
        private set

    /**
     * Returns null for every document type, so no generated document gets a file name here.
     */
    override fun getDownloadFileName(documentType: GeneratedDocumentType): String? {
        return null
    }

    /**
     * The happiness meter, expiry check, title-deed download and property id below all return
     * fixed false or null values for this application type.
     */
    override val showHappinessMeterDialog: Boolean
        get() = false

    override fun isExpiredMoreThan(): Boolean {
        return false
    }

    override val canDownloadTitleDeed: Boolean
        get() = false

    override val propertyId: Long?
        get() = null

    /**
     * Built from the response on each successful load and handed to analytics by logTaskEvents;
     * null before that.
     */
    override var commonApplicationDetails: CommonApplicationDetails? = null
        private set

    /**
     * Returns the repository LiveData transformed with map, so the body runs for each emission
     * while the result is observed. Only a Result.Success updates state and rebuilds the screen;
     * every result, successful or not, is returned to the caller unchanged.
     * applicationHistorySteps feeds the history section and ui, when present, adds a task card.
     */
    override fun loadApplicationDetails(
        applicationHistorySteps: List<ApplicationHistoryStep>?,
        ui: TaskUI?,
        fromTask: Boolean
    ): LiveData<Result<Any?>> {
        // Reads the current applicationID, so setApplicationID has to be called before this for a
        // different application to be loaded.
        return employeeRepo.getAddEmployeeApplicationDetails(applicationID).map {
            if (it is Result.Success) {
                // Stored before getSubTitle runs further down, because getSubTitle reads the
                // rejection reason and progress status from this field.
                employeeApplicationDetails = it.data

                val applicationType = selectedApplicationType
                employeeApplicationDetails?.apply {
                    applicationNumber = applicationDetails?.applicationNumber
                    allowApplicationCancel = applicationDetails?.canCancel
                    applicationProgressStatus =
                        ApplicationProgressStatus.getTaskState(applicationDetails?.progressStatus)

                    applicationStepStatus =
                        ApplicationStepStatus.getValue(applicationDetails?.applicationStatus)

                    // The status put into these analytics details is always COMPLETED's state, not
                    // the decoded progress; the type key comes from selectedApplicationType,
                    // captured before the apply block.
                    commonApplicationDetails = CommonApplicationDetails(
                        applicationId = applicationId,
                        applicationNumber = applicationNumber,
                        applicationStatus = ApplicationProgressStatus.COMPLETED.state,
                        plotID = null,
                        contractNo = null,
                        initiatorName = null,
                        initiatorNameAr = null,
                        applicationType = applicationType.getRemoteKey().key,
                    )
                }
                // Sets the controller's own applicationNumber from the nested applicationDetails
                // after the apply block has finished.
                applicationNumber = employeeApplicationDetails?.applicationDetails?.applicationNumber
                val details = it.data
                // isArabic and isRtl both read isAr, so the Arabic/English choices below depend on
                // the same flag whichever one is passed.
                val isArabic = resourcesLoader.isAr
                val isRtl = resourcesLoader.isAr
                // A LinkedHashMap keeps insertion order, so iteration yields banner, feedback,
                // summary, task card, history, initiated-by, employee, company and permissions,
                // skipping any section that is not added.
                val screenMap = LinkedHashMap<String, List<ApplicationField>>()
                val groups = mutableListOf<ApplicationFieldGroup>()
                // Start of the running order counter: each optional top section that is added
                // raises the order of the next one by one.
                val index = 0

                // reasonKey is -1 when no banner should be shown; otherwise it is the string
                // resource for the return or rejection title, and reasonMessage is the reason
                // text.
                val (reasonKey, reasonMessage) = getSubTitle(applicationStep)

                // Worked example: with a banner and a non-empty reason, letterIndex is 1,
                // reasonIndex 2 and, when not opened from a task, detailsIndex 3; with neither and
                // opened from a task, all three stay 0.
                val letterIndex = if (reasonKey != -1) {
                    // The banner is a WARNING hint when the application's progress is RETURNED and
                    // an ERROR hint for any other state, such as REJECTED.
                    screenMap[RESULT_BODY] = listOf(
                        HintField(
                            resourcesLoader.getStringOrDefault(reasonKey, ""),
                            RESULT_BODY,
                            0,
                            if (ApplicationProgressStatus.getTaskState(details.applicationDetails?.progressStatus) == ApplicationProgressStatus.RETURNED)
                                HintType.WARNING
                            else
                                HintType.ERROR
                        )
                    )
                    1 + index
                } else index


                // takeIf turns an empty reason into null, so both an empty and a null reason
                // produce no feedback field.
                val rejectionReasons = reasonMessage?.takeIf { reason -> reason.isNotEmpty() }
                // The feedback field sits right after the banner and takes letterIndex as its
                // order.
                val reasonIndex = if (rejectionReasons != null) {
                    screenMap[RESULT_BODY_2] = listOf(
                        RejectContractFeedbackField(
                            title = rejectionReasons,
                            groupKey = RESULT_BODY_2,
                            order = letterIndex,
                            progressStatus = ApplicationProgressStatus.getTaskState(details.applicationDetails?.progressStatus)
                        )
                    )
                    1 + letterIndex
                } else letterIndex

                // The summary, task card and history are built only when the screen was not opened
                // from a task; otherwise the counter passes through unchanged.
                val detailsIndex = if (!isOpenFromTask) {
                    val applicationDetails: MutableList<ApplicationField> = mutableListOf()
                    val applicationId = details.applicationDetails?.applicationId

                    // The type label is the selected type's remote key name resolved with
                    // getString, not a value from the response.
                    val applicationType = resourcesLoader.getString(
                        selectedApplicationType.getRemoteKey().getName()
                    )
                    val status = ApplicationProgressStatus.getTaskState(details.applicationDetails?.progressStatus)
                    var applicationStatus = details.applicationDetails?.applicationStatus
                    // The raw status text is looked up through getStringOrDefault with the raw
                    // text itself passed as the default.
                    applicationStatus = resourcesLoader.getStringOrDefault(applicationStatus, applicationStatus)
                    val applicationInitiatorAgentName = details.applicationDetails?.initiatorNameAr.ifArabic(isArabic)
                        .then(details.applicationDetails?.initiatorName)


                    // The title is the localized application label, a space and the id; if the
                    // label resolves to "Application" and the id is 1234, the title is
                    // "Application 1234".
                    val applicationNumberNew = "${resourcesLoader.getStringOrDefault(R.string.application_title, "")} $applicationId"
                    applicationDetails.add(
                        ApplicationDetailsField(
                            APPLICATION_DETAILS,
                            applicationNumberNew,
                            APPLICATION_DETAILS,
                            reasonIndex,
                            false,
                            applicationType,
                            applicationStatus,
                            status,
                            applicationInitiatorAgentName,
                            null,
                            emptyList()
                        )
                    )

                    screenMap[APPLICATION_DETAILS] = applicationDetails


                    // The task card is added only when a TaskUI is passed. Its description uses
                    // the certificate text when the task's application type is in the view model's
                    // certificateApplication set and the contract text otherwise; its order uses
                    // index, which is 0.
                    if (ui != null) {
                        screenMap[ContractReviewKey.TASKS.key] = listOf(
                            ApplicationNotificationField(
                                ui.type,
                                resourcesLoader.getStringOrDefault(R.string.tasks, ""),
                                ContractReviewKey.TASKS.key,
                                index,
                                false,
                                ApplicationStep.getValue(ui.type),
                                resourcesLoader.getStringOrDefault(
                                    if (ApplicationDetailsViewModel.certificateApplication.contains(ApplicationTypeKey.getType(ui.applicationType)))
                                        R.string.task_description_certificate
                                    else
                                        R.string.task_description_contract,
                                    ""
                                )
                            )
                        )
                    }

                    // History is built only for a non-null, non-empty step list; its header goes
                    // into groups while its single HistoryField goes into the map.
                    if ((applicationHistorySteps?.isNotEmpty() == true)) {
                        groups.add(
                            ApplicationFieldGroup(
                                key = ContractReviewKey.APPLICATION_HISTORY.key,
                                title = (resourcesLoader.getStringOrDefault(
                                    R.string.application_history_title,
                                    ""
                                )),
                                description = null,
                                isMandatory = false
                            )
                        )
                        val applicationHistoryDetails: MutableList<HistoryFieldOption> =
                            mutableListOf()
                        var objIndex = 0

                        // Locale.US keeps digits and the AM/PM marker independent of the device
                        // language. SimpleDateFormat is not thread-safe, and these instances are
                        // created per load rather than held in a field.
                        val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                        val timeFormat: SimpleDateFormat = SimpleDateFormat("hh:mm a", Locale.US)
                        val fullDateFormat =
                            SimpleDateFormat("dd/MM/yyyy - hh:mm a", Locale.US)

                        // One HistoryFieldOption per step, in the given order. Each stage key is
                        // used as its own resource fallback. For three steps only the third gets
                        // isShowThreeDots, since objIndex is compared with size - 1.
                        applicationHistorySteps.forEach { record ->
                            val applicationHistoryStageName =
                                resourcesLoader.getStringOrDefault(record.stageKey, record.stageKey)
                            val date = dateFormat.format(record.lastUpdatedDate)
                            val time = timeFormat.format(record.lastUpdatedDate)
                            val createdBy = record.initiatorNameAr
                                .ifArabic(resourcesLoader.isAr)
                                .then(record.initiatorName)

                            // stepType is passed on as the status as it is, and completion is
                            // decided by comparing the stage status with COMPLETED's state string.
                            val applicationHistoryStatus = record.stepType
                            val isCompleted =
                                record.stageStatus == ApplicationProgressStatus.COMPLETED.state
                            val isShowThreeDots = objIndex == applicationHistorySteps.size - 1

                            // The progress line and the sub-task list are filled only when the
                            // step has task history; with an empty list both keep these defaults.
                            var isShowProgressLine = false
                            var historyTask = emptyList<HistoryTask>()
                            with(record.applicationTaskHistoryList) {
                                isNotEmpty().let { enable ->
                                    isShowProgressLine = enable
                                }
                                if (this.isNotEmpty()) {
                                    historyTask = this.map {
                                        val assignedTo =
                                            it.taskAssigneeNameAr.ifArabic(resourcesLoader.isAr)
                                                .then(it.taskAssigneeNameEn)

                                        // A missing start or end date stays null instead of being
                                        // formatted.
                                        val startDate = it.taskStartDate?.let { startDate ->
                                            fullDateFormat.format(startDate)
                                        }
                                        val endDate = it.taskEndDate?.let { endDate ->
                                            fullDateFormat.format(endDate)
                                        }

                                        // Each task's action type is decoded with
                                        // ApplicationStepStatus.getValue, the same decoder used
                                        // for applicationStepStatus.
                                        val taskActionType = ApplicationStepStatus.getValue(it.taskActionType)
                                        HistoryTask(
                                            assignedTo,
                                            startDate,
                                            endDate,
                                            taskActionType
                                        )
                                    }
                                }
                            }

                            applicationHistoryDetails.add(
                                HistoryFieldOption(
                                    applicationHistoryStageName,
                                    date,
                                    time,
                                    createdBy,
                                    applicationHistoryStatus,
                                    isCompleted,
                                    isShowThreeDots,
                                    isShowProgressLine,
                                    historyTask
                                )
                            )
                            // Advances the position used by the last-item check above.
                            objIndex += 1
                        }

                        // The history field takes order 0 inside its own group, like the task
                        // card, so neither one moves the running counter.
                        screenMap[ContractReviewKey.APPLICATION_HISTORY.key] = listOf(
                            HistoryField(
                                ContractReviewKey.APPLICATION_HISTORY.key,
                                resourcesLoader.getStringOrDefault(
                                    R.string.application_history_title,
                                    ""
                                ),
                                ContractReviewKey.APPLICATION_HISTORY.key,
                                0,
                                false,
                                applicationHistoryDetails
                            )
                        )
                    }

                    // One order slot is counted for the whole summary block, so whatever follows
                    // is placed after it.
                    1 + reasonIndex
                } else {
                    reasonIndex
                }

                // The initiated-by block is added whenever the response has applicationDetails,
                // also when opened from a task, and takes detailsIndex as its order.
                if (details.applicationDetails != null) {
                    val initiatedByTitle = resourcesLoader.getStringOrDefault(R.string.initiated_by_header, "")
                    groups.add(
                        ApplicationFieldGroup(
                            key = "INITIATED_BY",
                            title = initiatedByTitle,
                            description = null,
                            isMandatory = false
                        )
                    )
                    val initiatedNameTitle = details.applicationDetails!!.initiatorNameAr.ifArabic(isArabic)
                        .then(details.applicationDetails!!.initiatorName)

                    // The initiating-user-type label is carried in ownerOrder, beside the
                    // initiator's name in ownerName.
                    val initiatedUserTypeTitle = resourcesLoader.getStringOrDefault(R.string.initiated_by_initiating_user_type, "")
                    val certificateApplicationParticipantDetails = mutableListOf<OwnerField>()
                    certificateApplicationParticipantDetails.add(
                        OwnerField(
                            ownerName = initiatedNameTitle,
                            ownerOrder = initiatedUserTypeTitle,
                            groupKey = "INITIATED_BY",
                            order = detailsIndex
                        )
                    )
                    screenMap["INITIATED_BY"] = certificateApplicationParticipantDetails
                }

                // One field is produced for every key in added_emp_detail_keys, in that list's
                // order, even when its value is null.
                if (details.addEmployeeDetails != null) {
                    groups.add(
                        ApplicationFieldGroup(
                            key = GROUP_EMP_DETAILS,
                            title = (resourcesLoader.getStringOrDefault(
                                R.string.added_employee_details,
                                ""
                            )),
                            description = null,
                            isMandatory = false
                        )
                    )

                    screenMap[GROUP_EMP_DETAILS] = added_emp_detail_keys.map { key ->
                        when (key) {
                            // Falls back to the unified number when eid is null.
                            EMPID -> {
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.emp_id, ""),
                                    value = details.addEmployeeDetails?.eid
                                        ?: details.addEmployeeDetails?.unified,
                                    key = EMPID,
                                    groupKey = GROUP_EMP_DETAILS
                                )
                            }

                            NAMEEN -> {
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.name_in_english, ""),
                                    value = details.addEmployeeDetails?.nameEn,
                                    key = NAMEEN,
                                    groupKey = GROUP_EMP_DETAILS
                                )
                            }

                            NAMEAR -> {
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.name_in_arabic, ""),
                                    value = details.addEmployeeDetails?.nameAr,
                                    key = NAMEAR,
                                    groupKey = GROUP_EMP_DETAILS
                                )
                            }

                            // Uses isRtl, which holds the same isAr value as isArabic.
                            NATIONALITY -> {
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.nationality_title, ""),
                                    value = details.addEmployeeDetails?.nationalityAr.ifArabic(isRtl)
                                        .then(details.addEmployeeDetails?.nationalityEn),
                                    key = NATIONALITY,
                                    groupKey = GROUP_EMP_DETAILS
                                )
                            }

                            // Dates go through getDateFormatted, so a formatting failure shows as
                            // a null value instead of throwing.
                            DOB -> {
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.dob, ""),
                                    value = details.addEmployeeDetails?.birthDate
                                        ?.getDateFormatted(),
                                    key = DOB,
                                    groupKey = GROUP_EMP_DETAILS
                                )
                            }

                            PASSPORT_ISSUE_DATE -> {
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.passport_issue_date, ""),
                                    value = details.addEmployeeDetails?.passportIssueDate
                                        ?.getDateFormatted(),
                                    key = PASSPORT_ISSUE_DATE,
                                    groupKey = GROUP_EMP_DETAILS
                                )
                            }

                            PASSPORT_EXPIRY_DATE -> {
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.passport_expiry_date, ""),
                                    value = details.addEmployeeDetails?.passportExpiryDate
                                        ?.getDateFormatted(),
                                    key = PASSPORT_EXPIRY_DATE,
                                    groupKey = GROUP_EMP_DETAILS
                                )
                            }

                            EMAIL -> {
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                                    value = details.addEmployeeDetails?.email,
                                    key = EMAIL,
                                    groupKey = GROUP_EMP_DETAILS
                                )
                            }

                            PHONE_NUMBER -> {
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.phone_number, ""),
                                    value = details.addEmployeeDetails?.phoneNumber,
                                    key = PHONE_NUMBER,
                                    groupKey = GROUP_EMP_DETAILS
                                )
                            }

                            else -> {
                                // Only ROLE reaches this branch from the key list; userRole is a
                                // resource name, resolved with getStringByResourceNameOrNull.
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.role, ""),
                                    value = details.addEmployeeDetails?.userRole
                                        ?.let {
                                            resourcesLoader.getStringByResourceNameOrNull(it)
                                        },
                                    key = ROLE,
                                    groupKey = GROUP_EMP_DETAILS
                                )
                            }
                        }
                    }

                }

                // The section is added only when company details are present, and its fields
                // follow added_company_detail_keys, so the trade licence comes before the company
                // name.
                if (details.companyDetailDTO != null) {
                    groups.add(
                        ApplicationFieldGroup(
                            key = GROUP_COMPANY_DETAILS,
                            title = (resourcesLoader.getStringOrDefault(
                                R.string.company_details,
                                ""
                            )),
                            description = null,
                            isMandatory = false
                        )
                    )

                    screenMap[GROUP_COMPANY_DETAILS] = added_company_detail_keys.map { key ->
                        when (key) {
                            COMPANY_NAME -> {
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.license_issuing_noc_company_name, ""),
                                    value = details.companyDetailDTO?.nameAr.ifArabic(isRtl)
                                        .then(details.companyDetailDTO?.nameEn),
                                    key = COMPANY_NAME,
                                    groupKey = GROUP_COMPANY_DETAILS
                                )
                            }

                            TRADE_LICENCE -> {
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.employee_pending_trade_title, ""),
                                    value = details.companyDetailDTO?.tradeLicenseNumber,
                                    key = TRADE_LICENCE,
                                    groupKey = GROUP_COMPANY_DETAILS
                                )
                            }

                            // The EMAIL and PHONE_NUMBER key constants are shared with the
                            // employee section; the two sets of fields differ only by groupKey.
                            EMAIL -> {
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                                    value = details.companyDetailDTO?.email,
                                    key = EMAIL,
                                    groupKey = GROUP_COMPANY_DETAILS
                                )
                            }

                            PHONE_NUMBER -> {
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.phone_number, ""),
                                    value = details.companyDetailDTO?.phoneNumber,
                                    key = PHONE_NUMBER,
                                    groupKey = GROUP_COMPANY_DETAILS
                                )
                            }

                            else -> {
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.role, ""),
                                    value = details.companyDetailDTO?.userRole?.let {
                                        resourcesLoader.getStringByResourceNameOrNull(
                                            it
                                        )
                                    },
                                    key = ROLE,
                                    groupKey = GROUP_COMPANY_DETAILS
                                )
                            }
                        }
                    }

                }

                // The permissions section is added only when permissionDTO is present in the
                // response.
                if (details.permissionDTO != null) {
                    groups.add(
                        ApplicationFieldGroup(
                            key = GROUP_PERMISSIONS,
                            title = (
                                    resourcesLoader.getStringOrDefault(
                                        R.string.required_permiisons,
                                        ""
                                    )
                                    ),
                            description = null,
                            isMandatory = false
                        )
                    )
                    // One grouped chips field per permission group keyed "group_" plus its id;
                    // each permission becomes a chips section keyed "service_" plus its id, and
                    // each step an option whose value is the step id as text. Null permission or
                    // step lists become empty through orEmpty.
                    screenMap[GROUP_PERMISSIONS] = details.permissionDTO?.permissionGroups!!.map { pg ->
                        GroupedChipsGroupField(
                            key = "group_" + pg.permissionGroupId,
                            groupKey = GROUP_PERMISSIONS,
                            title = pg.permissionGroupNameAr.ifArabic(isRtl).then(pg.permissionGroupNameEn),
                            sections = pg.permissions?.map { p ->
                                ChipsGroupField(
                                    key = "service_" + p.permissionId,
                                    title = p.permissionNameAr.ifArabic(isArabic).then(p.permissionNameEn),
                                    options = p.stepPermissionList?.map { sp ->
                                        Option(
                                            sp.stepId.toString(),
                                            sp.stepNameAr.ifArabic(isRtl).then(sp.stepNameEn)
                                        )
                                    }.orEmpty(),
                                    groupKey = ""
                                )
                            }.orEmpty()
                        )
                    }
                }

                // Assigned once, after every section is built, so a reader never sees a partly
                // built pair from this load.
                screenData = groups to screenMap
            }
            // The original result is returned, so non-success results reach the caller unchanged.
            it
        }
    }

    /**
     * allowEdit and isInitiator keep their constructor values; only isTerminator() changes.
     */
    override fun setTerminator() {
        isTerminator = true
    }

    /**
     * Does nothing, so no event is posted for a banner click on this application type.
     */
    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) {
    }

    /**
     * Only the next loadApplicationDetails call sees the new id; screenData already built is not
     * cleared.
     */
    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }

    /**
     * Forwards the arguments under different names: approvedString as userType, npoId as
     * applicationNumber, entityId as applicationId, entityName as serviceName and isApproved as
     * isTask. The status sent is this controller's step value, and the details are null until a
     * load has succeeded.
     */
    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        approvedString: String?,
        npoId: String?,
        entityId: Long?,
        entityName: String?,
        isApproved: Boolean,
    ) {
        applicationsAnalytic.employeeApplicationEvents(
            details = commonApplicationDetails,
            applicationStatus = applicationStep.value,
            userType = approvedString,
            applicationNumber = npoId,
            applicationId = entityId,
            serviceName = entityName,
            isTask = isApproved
        )
    }

    /**
     * Returns null for every field, so no field click is handled here.
     */
    override fun onApplicationFieldClicked(
        field: ApplicationField,
        event: MutableLiveData<*>
    ): Pair<ApplicationField, MutableLiveData<*>>? {
        return null
    }

    /**
     * Clears the repository's cache of the current application.
     */
    override fun onClear() {
        employeeRepo.clearCurrentApplicationCache()
    }

    /**
     * Title and body are string resource ids, and -1 as the body means no message. RETURN gets the
     * returned title and body, REJECT only the rejected title, and any other status the generic
     * results title with no body.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields {
        val (title, message) =
            when (applicationApproveStatus) {
                ApplicationApproveStatus.RETURN -> {
                    R.string.application_returned_title to
                            R.string.application_returned_body
                }

                ApplicationApproveStatus.REJECT -> {
                    R.string.application_rejected_title to
                            (-1)
                }

                else -> R.string.application_results_title to
                        (-1)
            }


        // Both come from the last successful load; without one the number is null and the id falls
        // back to -1.
        val applicationNumber: String? = employeeApplicationDetails?.applicationDetails?.applicationNumber
        val applicationID: Long = employeeApplicationDetails?.applicationDetails?.applicationId ?: -1

        // Three rows: application id, added employee name and company name, each name passed
        // through ifArabic with isAr. The list is empty when no response has been loaded.
        val successTextFields = employeeApplicationDetails?.let {
            mutableListOf<SuccessTextField>().apply {
                add(
                    SuccessTextField(
                        "",
                        resourcesLoader.getStringOrDefault(R.string.application_title, ""),
                        it.applicationDetails?.applicationId.toString()
                    )
                )
                add(
                    SuccessTextField(
                        "",
                        resourcesLoader.getStringOrDefault(R.string.added_employee_name, ""),
                        it.addEmployeeDetails?.nameAr.ifArabic(resourcesLoader.isAr).then(it.addEmployeeDetails?.nameEn)
                    )
                )
                add(
                    SuccessTextField(
                        "",
                        resourcesLoader.getStringOrDefault(R.string.company_name_header, ""),
                        it.companyDetailDTO?.nameAr.ifArabic(resourcesLoader.isAr).then(it.companyDetailDTO?.nameEn)
                    )
                )
            }
        } ?: emptyList()

        return SuccessScreenFields(
            applicationNumber = applicationNumber,
            applicationId = applicationID,
            titleSuccessMessage = title,
            descSuccessMessage = message,
            fields = successTextFields
        )
    }

    // The reason is shown for return/reject steps, or for rejected/returned applications opened outside a task.
    private fun getSubTitle(step: ApplicationStep): Pair<Int, String?> {
        // Reads the stored response, so it has to run after employeeApplicationDetails is set in
        // loadApplicationDetails; for the return and reject steps it gives -1 to an empty string
        // when there is no response or no rejectionReason.
        val details = employeeApplicationDetails?.applicationDetails
        return when (step) {
            // DMT_RETURN shares this branch, although it does not make the controller a terminator
            // or allow editing. For these steps a reason is returned whenever the response has
            // one, whatever isOpenFromTask is.
            ApplicationStep.COMPANY_ADMIN_RETURN,
            ApplicationStep.DMT_RETURN,
            ApplicationStep.DMT_REJECT
                ->
                details?.rejectionReason?.let {
                    // The title resource follows the application's progress, not the step: a
                    // DMT_REJECT step on a RETURNED application still gets return_reason.
                    if (ApplicationProgressStatus.getTaskState(details.progressStatus) == ApplicationProgressStatus.RETURNED) {
                        R.string.return_reason to it.reason

                    } else {
                        R.string.rejection_reason to it.reason
                    }
                } ?: (-1 to "")
            else -> {
                // Worked example: a RETURNED application with a reason, viewed outside a task,
                // gives return_reason with its text; the same application opened from a task gives
                // -1 to an empty string, so no banner.
                val taskState = ApplicationProgressStatus.getTaskState(details?.progressStatus)
                if ((taskState == ApplicationProgressStatus.REJECTED || taskState == ApplicationProgressStatus.RETURNED) &&
                    !isOpenFromTask
                ) {

                    details?.rejectionReason?.let {
                        if (ApplicationProgressStatus.getTaskState(details.progressStatus) == ApplicationProgressStatus.RETURNED)
                            R.string.return_reason to it.reason
                        else
                            R.string.rejection_reason to it.reason
                    } ?: (-1 to "")
                } else {
                    -1 to ""
                }
            }
        }
    }

    /**
     * The string values are the keys that the screen map and the fields are stored under, so
     * changing a value changes those keys.
     */
    companion object {
        private const val RESULT_BODY = "REJECT_CONTRACT"
        private const val RESULT_BODY_2 = "REJECT_CONTRACT_FEEDBACK"
        private const val APPLICATION_DETAILS = "APPLICATION_DETAILS"
        private const val GROUP_EMP_DETAILS = "GROUP_EMP_DETAILS"
        private const val EMPID = "EID"
        private const val NAMEEN = "NAME_EN"
        private const val NAMEAR = "NAME_AR"
        private const val NATIONALITY = "NATIONALITY"
        private const val DOB = "DOB"
        private const val PASSPORT_ISSUE_DATE = "PASSPORT_ISSUE_DATE"
        private const val PASSPORT_EXPIRY_DATE = "PASSPORT_EXPIRY_DATE"
        private const val EMAIL = "EMAIL"
        private const val PHONE_NUMBER = "PHONE_NUMBER"
        private const val ROLE = "USER_ROLE"
        /**
         * Formats with the shared sdf from ApplicationDetailsController; any Throwable during
         * formatting is swallowed and null is returned.
         */
        fun Date.getDateFormatted(): String? {
            var date: String? = null
            try {
                date = ApplicationDetailsController.sdf.format(this)
            } catch (ignored: Throwable) {
            }
            return date
        }

        private const val GROUP_COMPANY_DETAILS = "GROUP_COMPANY_DETAILS"

        private const val COMPANY_NAME = "COMPANY_NAME"
        private const val TRADE_LICENCE = "TRADE_LICENCE"
        private const val GROUP_PERMISSIONS = "GROUP_PERMISSIONS"

    }

    /**
     * This order is the order of the employee fields. As an instance property it is set at
     * construction, so it is ready before any load even though it is declared last. Any key
     * without its own branch falls into the ROLE branch.
     */
    private val added_emp_detail_keys = listOf(
        EMPID,
        NAMEEN,
        NAMEAR,
        NATIONALITY,
        DOB,
        PASSPORT_ISSUE_DATE,
        PASSPORT_EXPIRY_DATE,
        EMAIL,
        PHONE_NUMBER,
        ROLE
    )

    /**
     * Each key here has to be one of those matched in the company section's when; any other key
     * would be built as a role field.
     */
    private val added_company_detail_keys = listOf<String>(
        TRADE_LICENCE,
        COMPANY_NAME,
        EMAIL,
        PHONE_NUMBER,
        ROLE
    )

}
