/*
 * Builds the details screen for a professional registration update application and reports its
 * state to the shared details screen. loadApplicationDetails reads the local user, fetches the
 * application details and combines them with the municipality lookups. A successful result fills
 * the controller's mutable fields: applicationData, documents, municipality, the status flags,
 * commonApplicationDetails and the grouped screenData. getSuccessApplicationFields, logTaskEvents
 * and the status overrides read those fields, so they only carry loaded values after a successful
 * load. Flags fixed at construction from the application step (reject, return, terminator) decide
 * which panels and rows are built.
 */
package ae.mitevel.dari.features.applications.details.updatecustomercontroller

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.getProfessionTypeName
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
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.EscrowAccountTrusteeRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.SecondaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.SurveyingCompany
import ae.mitevel.dari.core.local.entity.application.SurveyingEmployee
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.ThinkPropField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.local.entity.profession.ProfessionType
import ae.mitevel.dari.core.local.entity.profession.ThinkPropStatus
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.isIndividual
import ae.mitevel.dari.core.mappers.toApplicationField
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.ProfessionalDocumentUploadResponse
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.utils.Event
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.combine

/**
 * Controller for one application, fixed by applicationId, selectedApplicationType and
 * applicationStep at construction. Every field that the load fills stays at its initial null,
 * false or UNKNOWN value until loadApplicationDetails emits a Result.Success.
 */
class UpdateCustomerDetailsController(
    val professionRepo: ProfessionalRepo,
    val resourcesLoader: ResourcesLoader,
    val applicationId: Long,
    val selectedApplicationType: ApplicationType,
    val applicationStep: ApplicationStep,
    val lookUpsRepo: LookUpsRepo,
    val userRepo: UserRepo,
) : ApplicationDetailsController {
    /**
     * Assigned inside the load flow before the details request runs, so the success mapping can
     * already use it for the ThinkProp check and the party name.
     */
    var currentUser: User? = null

    /**
     * Fixed to the constructor step; setApplicationID and setTerminator never change it.
     */
    override val currentApplicationStep: ApplicationStep = applicationStep
    /**
     * Stays UNKNOWN until a successful load derives it from the details' progressStatus; the
     * rejection feedback field and the happiness meter check read it afterwards.
     */
    override var applicationProgressStatus: ApplicationProgressStatus =
        ApplicationProgressStatus.UNKNOWN
    override var applicationStepStatus = ApplicationStepStatus.UNKNOWN
    /**
     * Null means not yet loaded; the load sets it to true or false.
     */
    override var allowApplicationCancel: Boolean? = null
    override var approveStatus: Boolean = false
    /**
     * First holds the ordered panel headers, second maps a group key to its fields. The map also
     * gets keys with no header in the list (APPLICATION_DETAILS_PANEL, TASK_LIST_PANEL,
     * REJECTION_REASON and the empty key), so consumers must not assume the two parts match one to
     * one.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? =
        null
    override var applicationNumber: String? = null
    /**
     * Resolved once at construction from the application type's remote key, with an empty string
     * when no resource is found.
     */
    override val screenTitle =
        resourcesLoader.getStringOrDefault(selectedApplicationType.getRemoteKey().getName(), "")

    override var commonApplicationDetails: CommonApplicationDetails? = null
    /**
     * True only for REJECTED and DMT_REJECT; together with isReturnStep it decides whether the
     * rejection panel is built.
     */
    val isRejectStep =
        applicationStep in listOf(ApplicationStep.REJECTED, ApplicationStep.DMT_REJECT)
    /**
     * The same four return steps seed terminator below, and allowEdit copies this value.
     */
    val isReturnStep = applicationStep in listOf(
        ApplicationStep.RETURNED,
        ApplicationStep.DMT_RETURN,
        ApplicationStep.DARI_VALUE_RETURN,
        ApplicationStep.TENANT_RETURN
    )
    /**
     * False until a successful load copies applicationDetails.initiator into it; a null initiator
     * there also gives false.
     */
    private var initiator = false
    override fun isInitiator(): Boolean = initiator
    /**
     * Starts true on return steps. Only setTerminator changes it, and only to true, so once set it
     * stays set for the controller's lifetime.
     */
    private var terminator = applicationStep in listOf(
        ApplicationStep.RETURNED,
        ApplicationStep.DMT_RETURN,
        ApplicationStep.DARI_VALUE_RETURN,
        ApplicationStep.TENANT_RETURN
    )

    /**
     * Recomputed on every successful load; see the rule at the end of the success branch.
     */
    override var showHappinessMeterDialog: Boolean = false
    /**
     * Fixed at construction. It opens the documents panel for the listed registration types even
     * when terminator is false.
     */
    override val allowEdit = isReturnStep

    override val canDownloadTitleDeed: Boolean
        get() = false

    override fun isTerminator(): Boolean = terminator

    override fun isOwner(): Boolean = false

    override fun isExpiredMoreThan(): Boolean = false

    var applicationData: ProfessionalApplicationDetails? = null

    /**
     * Reads applicationData from the last successful load. Before that, the number and name are
     * null and applicationId falls back to -1. descSuccessMessage is passed as -1, and the approve
     * status argument does not change the output.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields {
        return SuccessScreenFields(
            applicationNumber = applicationData?.applicationDetails?.applicationNumber,
            applicationId = applicationData?.applicationDetails?.applicationId ?: -1,
            titleSuccessMessage = R.string.success_changes,
            descSuccessMessage = -1,
            fields = listOf(
                TextField(
                    key = APPLICATION_ID,
                    title = resourcesLoader.getStringOrDefault(R.string.application_id, ""),
                    value = applicationData?.applicationDetails?.applicationNumber,
                    groupKey = "SUCCESS_PANEL"
                ),
                TextField(
                    key = INIT_NAME,
                    title = resourcesLoader.getStringOrDefault(R.string.initiated_by, ""),
                    value = applicationData?.applicationDetails?.initiatorNameAr.ifArabic(resourcesLoader.isAr).then(applicationData?.applicationDetails?.initiatorName),
                    groupKey = "SUCCESS_PANEL"
                ),
            ),
        )
    }

    /**
     * Copied from the loaded details. Null means the documents panel is left out entirely, not
     * shown empty.
     */
    var documents: List<ProfessionalDocumentUploadResponse>? = null
    /**
     * Null when no municipality lookup entry has an id equal to the application's municipalityId;
     * the municipality row then gets the ifArabic/then result of two null names.
     */
    var municipality: Municipality? = null
    /**
     * Returns LiveData of the combined Result. The mapping only fills controller state on success;
     * any other result passes through unchanged and leaves the fields from an earlier load in
     * place. applicationWorkflow feeds the history panel, and taskUI feeds the next action panel.
     */
    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        taskUI: TaskUI?,
        hasPaymentReceipt: Boolean
    ): LiveData<*> {
        // The user read comes first inside the same block, so currentUser is set before the
        // details result reaches the combine and map steps below.
        return flowOF {
            currentUser = userRepo.getUserFromLocal()
            professionRepo.getApplicationDetails(applicationId)
        }.combine(
            lookUpsRepo.getMunicipalitiesLookUps()
        ) { applicationDetails, municipalityLookups ->
            applicationDetails.and(municipalityLookups)
        }.asLiveData().map { result ->
            if (result is Result.Success) {
                // The combined success data is a pair: first the application details, second the
                // municipality list.
                applicationData =
                    result.data.first
                documents = applicationData?.applicationDetails?.uploadedDocuments
                // Linear search over the lookup list by municipality id.
                municipality = result.data.second.find { municipality ->
                    municipality.id == applicationData?.basicDetail?.municipalityId
                }
                // Both statuses are parsed from raw strings here; unknown values are left to
                // getTaskState and getValue to map.
                applicationProgressStatus =
                    ApplicationProgressStatus.getTaskState(applicationData?.applicationDetails?.progressStatus)
                applicationStepStatus =
                    ApplicationStepStatus.getValue(applicationData?.applicationDetails?.applicationStatus)
                // True when the server's canCancel is true. Otherwise it is true only while the
                // progress is IN_PROGRESS and the step is not DOWNLOAD_LICENSE. For example,
                // canCancel false with IN_PROGRESS on step RETURNED gives true, while canCancel
                // null with COMPLETED gives false.
                allowApplicationCancel =
                    if (applicationData?.applicationDetails?.canCancel != true) ApplicationProgressStatus.getTaskState(
                        applicationData?.applicationDetails?.progressStatus
                    ) == ApplicationProgressStatus.IN_PROGRESS && applicationStep != ApplicationStep.DOWNLOAD_LICENSE
                    else true
                // Kept alongside applicationData so the shared screen can read the number without
                // unpacking the details.
                applicationNumber = applicationData?.applicationDetails?.applicationNumber
                // The status passed on is the progress status; the contract number is always null
                // for this kind of application.
                commonApplicationDetails = applicationData?.run {
                    CommonApplicationDetails(
                        applicationId = applicationId,
                        applicationNumber = applicationNumber,
                        applicationStatus = applicationDetails?.progressStatus,
                        plotID = applicationDetails?.plotID,
                        contractNo = null,
                        initiatorName = applicationDetails?.initiatorName,
                        initiatorNameAr = applicationDetails?.initiatorNameAr,
                        applicationType = applicationType,
                    )
                }

                // Built only when applicationData is non-null. The header list fixes the panel
                // order: history, initiated by, profession details and documents. The map after
                // `to` fills each panel's fields under the same keys.
                screenData = applicationData?.run {
                    mutableListOf(
                        ApplicationFieldGroup(
                            "APPLICATION_HISTORY_PANEL",
                            resourcesLoader.getStringOrDefault(R.string.application_history, "")
                        ),
                        ApplicationFieldGroup(
                            "INITIATED_BY_PANEL",
                            resourcesLoader.getStringOrDefault(
                                R.string.property_initiated_by,
                                ""
                            )
                        ),
                        ApplicationFieldGroup(
                            "PROFESSION_DETAILS_PANNEL",
                            resourcesLoader.getStringOrDefault(R.string.profession_details, "")
                        ),
                        ApplicationFieldGroup(
                            "APPLICATION_DOCUMENTS_PANEL",
                            resourcesLoader.getStringOrDefault(R.string.document_information, "")
                        )
                    ) to mutableMapOf<String, List<ApplicationField>>().apply {
                        // Collects the rejection hint, the feedback and a divider, in that order.
                        val rejectionFields = mutableListOf<ApplicationField>()

                        // The REJECTION_REASON key is written on every reject or return step. When
                        // the notes are null or blank it holds an empty list rather than being
                        // absent.
                        if (isRejectStep || isReturnStep) {
                            val notes = applicationDetails?.rejectionReason?.notes
                            rejectionFields.addAll(
                                if (!notes.isNullOrBlank()) listOf(
                                    HintField(
                                        resourcesLoader.getStringOrDefault(
                                            R.string.warning,
                                            ""
                                        ),
                                        "REJECTION_REASON",
                                        hintType = if (isReturnStep) HintType.WARNING else HintType.ERROR,
                                    ),
                                    RejectContractFeedbackField(
                                        notes,
                                        "REJECTION_REASON",
                                        progressStatus = applicationProgressStatus,
                                    ),
                                    SpaceDividerField("")
                                ) else emptyList()
                            )
                            put(
                                "REJECTION_REASON",
                                rejectionFields
                            )
                        }

                        // Read once so that every name choice below uses the same language.
                        val isAr = resourcesLoader.isAr

                        // Summary card. The status label is looked up as a string resource keyed
                        // by the raw status, and the raw status itself is the fallback, so an
                        // unknown status is shown as received.
                        put(
                            "APPLICATION_DETAILS_PANEL",
                            listOf(
                                ApplicationDetailsField(
                                    "",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.professional_application,
                                        ""
                                    ),
                                    groupKey = "APPLICATION_DETAILS_PANEL",
                                    applicationType = resourcesLoader.getString(
                                        selectedApplicationType.getRemoteKey().getName()
                                    ),
                                    progressStatus = ApplicationProgressStatus.getTaskState(applicationDetails?.progressStatus),
                                    applicationStatus = resourcesLoader.getStringOrDefault(
                                        applicationDetails?.applicationStatus,
                                        applicationDetails?.applicationStatus
                                    ),
                                    applicationInitiator = applicationDetails?.initiatorNameAr.ifArabic(isAr).then(applicationDetails?.initiatorName),
                                    applicationSubmissionDate = applicationDetails?.registrationDate
                                )
                            )
                        )
                        // All three formatters use Locale.US, so digits and the AM/PM marker do
                        // not follow the device language. They are created per load and are not
                        // shared outside this call.
                        val dateTimeFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                        val timeFormat = SimpleDateFormat("hh:mm a", Locale.US)
                        val actionTypeFormat = SimpleDateFormat("dd/MM/yyyy - hh:mm a", Locale.US)
                        // The history panel gets an empty list when the workflow is null or empty.
                        // Otherwise it gets a single HistoryField that holds one option per
                        // workflow step.
                        put(
                            "APPLICATION_HISTORY_PANEL",
                            applicationWorkflow?.takeIf(List<ApplicationHistoryStep>::isNotEmpty)
                                ?.let {
                                    listOf(
                                        HistoryField(
                                            key = "APPLICATION_HISTORY",
                                            title = resourcesLoader.getStringOrDefault(
                                                R.string.application_history,
                                                ""
                                            ),
                                            groupKey = "APPLICATION_HISTORY_PANEL",
                                            values = it.mapIndexed { index, step ->
                                                with(step) {
                                                    // The stage label is a resource lookup keyed by
                                                    // stageKey, falling back to the key itself.
                                                    // isLastStage marks only the final index; with three
                                                    // steps, index 2 is true and indexes 0 and 1 are
                                                    // false. isCompleted compares stageStatus to
                                                    // COMPLETED.state.
                                                    HistoryFieldOption(
                                                        key = resourcesLoader.getStringOrDefault(
                                                            stageKey,
                                                            stageKey
                                                        ),
                                                        date = lastUpdatedDate?.let { dateTimeFormat.format(it) },
                                                        time = lastUpdatedDate?.let { timeFormat.format(it) },
                                                        initiatedBy = initiatorNameAr.ifArabic(isAr).then(initiatorName),
                                                        stepType = stepType,
                                                        isCompleted = stageStatus == ApplicationProgressStatus.COMPLETED.state,
                                                        hasMultipleSteps = applicationTaskHistoryList.isNotEmpty(),
                                                        isLastStage = index == it.size - 1,
                                                        tasks = applicationTaskHistoryList.map {
                                                            // Task start and end dates use the combined date and
                                                            // time format. A missing date stays null instead of
                                                            // being formatted.
                                                            HistoryTask(
                                                                assigneeName = it.taskAssigneeNameAr.ifArabic(isAr).then(it.taskAssigneeNameEn),
                                                                startDate = it.taskStartDate?.let { taskStartDate ->
                                                                    actionTypeFormat.format(
                                                                        taskStartDate
                                                                    )
                                                                },
                                                                endDate = it.taskEndDate?.let { taskEndDate ->
                                                                    actionTypeFormat.format(
                                                                        taskEndDate
                                                                    )
                                                                },
                                                                status = ApplicationStepStatus.getValue(it.taskActionType)
                                                            )
                                                        }
                                                    )
                                                }
                                            }
                                        )
                                    )
                                } ?: emptyList()
                        )

                        // Exactly one next action field when taskUI is present, otherwise an empty
                        // list. The button reads draft_contract only when the task type maps to
                        // DOWNLOAD_CONTRACT, and professional_information in every other case.
                        put(
                            "TASK_LIST_PANEL", taskUI?.run {
                                listOf(
                                    ApplicationNotificationField(
                                        key = type,
                                        applicationStep = ApplicationStep.getValue(type),
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.next_action,
                                            ""
                                        ),
                                        groupKey = "TASK_LIST_PANEL",
                                        buttonText = resourcesLoader.getStringOrDefault(
                                            if (ApplicationStep.getValue(type) == ApplicationStep.DOWNLOAD_CONTRACT) R.string.draft_contract else R.string.professional_information,
                                            ""
                                        )
                                    )
                                )
                            } ?: emptyList()
                        )
                        // One owner row naming the initiator; an empty list when
                        // applicationDetails is null.
                        put(
                            "INITIATED_BY_PANEL",
                            applicationDetails?.run {
                                listOf(
                                    OwnerField(
                                        ownerOrder = resourcesLoader.getStringOrDefault(
                                            R.string.initiated_by,
                                            ""
                                        ),
                                        ownerName = initiatorNameAr.ifArabic(isAr).then(initiatorName),
                                        groupKey = "INITIATED_BY_PANEL",
                                    )
                                )
                            } ?: emptyList()
                        )
                        // The key keeps the PANNEL spelling, which must match the header key in
                        // the group list above, or the rows lose their panel. For
                        // ProfessionalRegistration the profession type comes from the user
                        // profession type fields; other types use the resource named by
                        // getProfessionTypeName, giving null when that name is null.
                        put(
                            "PROFESSION_DETAILS_PANNEL", mutableListOf(
                                TextField(
                                    key = "PROFESSION_TYPE",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.profession_type,
                                        ""
                                    ),
                                    value = if (selectedApplicationType == ProfessionalRegistration) userProfessionTypeAr.ifArabic(isAr).then(userProfessionTypeEn) else selectedApplicationType.getProfessionTypeName()?.let {
                                        resourcesLoader.getStringOrDefault(
                                            it, ""
                                        )
                                    },
                                    groupKey = "PROFESSION_DETAILS_PANNEL"
                                )
                            ).apply {
                                // SurveyingCompany and SurveyingEmployee get no municipality row;
                                // every other type does, even when municipality is null.
                                if (selectedApplicationType !in listOf(
                                        SurveyingCompany,
                                        SurveyingEmployee
                                    )
                                ) add(
                                    TextField(
                                        key = "MUNICIPALITY",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.municipality,
                                            ""
                                        ),
                                        value = municipality?.nameAr.ifArabic(isAr).then(municipality?.nameEn),
                                        groupKey = "PROFESSION_DETAILS_PANNEL"
                                    )
                                )
                                // The surveyor classification row appears only when the profession
                                // type id is SURVEYOR and the application type is
                                // ProfessionalRegistration.
                                if (basicDetail?.professionTypeId == ProfessionType.SURVEYOR.professionTypeId && selectedApplicationType == ProfessionalRegistration) add(
                                    TextField(
                                        key = "SURVEYOR_TYPE",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.surveyor_type,
                                            ""
                                        ),
                                        value = userProfessionClassificationAr.ifArabic(isAr).then(userProfessionClassificationEn),
                                        groupKey = "PROFESSION_DETAILS_PANNEL"
                                    )
                                )
                            }
                        )
                        // For these ten registration types the documents panel appears only when
                        // editing is allowed or the controller is a terminator. Types outside this
                        // list get it whenever documents are non-null, except the two surveying
                        // types, which never get it.
                        if (selectedApplicationType in listOf(
                                BrokerEmployeeRegistration,
                                BrokerIndividualRegistration,
                                EscrowAccountTrusteeRegistration,
                                AuctioneerEmployeeRegistration,
                                AuctioneerCompanyRegistration,
                                EvaluatorEmployeeRegistration,
                                EvaluatorCompanyRegistration,
                                SecondaryDeveloperRegistration,
                                BrokerCompanyRegistration,
                                PrimaryDeveloperRegistration
                            )
                        ) {
                            // terminator is read at load time, so calling setTerminator only
                            // affects loads that run afterwards.
                            if (allowEdit || terminator) documents?.let {
                                put(
                                    "APPLICATION_DOCUMENTS_PANEL",
                                    ArrayList(it.map { it.toLocal() }).toApplicationField()
                                )
                            }
                        } else if (selectedApplicationType !in listOf(
                                SurveyingCompany,
                                SurveyingEmployee
                            )
                        ) documents?.let {
                            // Documents are mapped to local entities and then to screen fields;
                            // the order of the uploaded list is kept through the map.
                            put(
                                "APPLICATION_DOCUMENTS_PANEL",
                                ArrayList(it.map { it.toLocal() }).toApplicationField()
                            )
                        }

                        // think prop
                        if (basicDetail?.professionTypeId == ProfessionType.SURVEYOR.professionTypeId && currentUser?.isIndividual == true || basicDetail?.professionTypeId in listOf(
                                ProfessionType.BROKERAGE.professionTypeId,
                                ProfessionType.BROKER_EMPLOYEE.professionTypeId,
                                ProfessionType.AUCTIONEER.professionTypeId,
                                ProfessionType.EVALUATOR.professionTypeId
                            )
                        ) {
                            // && binds tighter than ||. The card therefore shows for a surveyor
                            // whose current user is individual, or for any brokerage, broker
                            // employee, auctioneer or evaluator profession id regardless of the
                            // user. It is stored under the empty key with a leading divider.
                            put(
                                "", listOf(
                                    SpaceDividerField(""),
                                    ThinkPropField(
                                        "", "",
                                    ).also { field ->
                                        thinkPropDetails?.let {
                                            // Party, extra info, hint and status are set only when
                                            // thinkPropDetails is non-null; otherwise the field
                                            // keeps its construction defaults.
                                            field.party = Party(
                                                "",
                                                partyName = currentUser?.userEntity?.nameAr.ifArabic(isAr).then(currentUser?.userEntity?.nameEn)
                                            )
                                            // Issue and expiry dates use the day-only format; a
                                            // missing date gives a null value.
                                            field.partyExtraInfo = listOf(
                                                TextField(
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.certificate_no, ""
                                                    ),
                                                    value = it.certificateNumber,
                                                ),
                                                TextField(
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.issued_at, ""
                                                    ), value = it.startDate?.let { date ->
                                                        dateTimeFormat.format(
                                                            date
                                                        )
                                                    }
                                                ),
                                                TextField(
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.validTill, ""
                                                    ), value = it.endDate?.let { date ->
                                                        dateTimeFormat.format(
                                                            date
                                                        )
                                                    }
                                                ),
                                            )
                                            // The hint and the status below follow one rule: a
                                            // non-null certificate number means approved, and null
                                            // means rejected.
                                            field.hintMsg = if (it.certificateNumber != null) resourcesLoader.getStringOrDefault(
                                                R.string.profile_thinkprop_approved_msg,
                                                ""
                                            ) else resourcesLoader.getStringOrDefault(
                                                R.string.profile_thinkprop_rejected_msg,
                                                ""
                                            )
                                            // Same certificate test as the hint above, so the
                                            // message and the status always agree.
                                            field.thinkPropStatus = if (it.certificateNumber != null) ThinkPropStatus.APPROVED else ThinkPropStatus.REJECTED
                                        }
                                    }
                                )
                            )
                        }
                    }
                }

                // Evaluated after applicationProgressStatus is updated above, so it uses this
                // load's status. It is true only when the happiness meter is not already true, the
                // progress is COMPLETED and the user is the initiator.
                showHappinessMeterDialog =
                    applicationData?.applicationDetails?.happinessMeter != true &&
                            applicationProgressStatus == ApplicationProgressStatus.COMPLETED &&
                            applicationData?.applicationDetails?.initiator == true
                // Set after screenData is built, so screen building never reads this load's
                // initiator value.
                initiator = applicationData?.applicationDetails?.initiator ?: false
            }
            // The result is returned untouched; callers see failures as they arrived.
            result
        }
    }

    /**
     * Forwards to the analytics manager with the cached commonApplicationDetails, which is null if
     * no load has succeeded, plus the constructor step's value.
     */
    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        initiator: String?,
        actionType: String?,
        appValue: Long?,
        label: String?,
        deepLinkLaunched: Boolean
    ) {
        applicationsAnalytic.updateCustomerDetailsEvent(
            commonApplicationDetails,
            applicationStep.value,
            initiator,
            actionType,
            appValue,
            label,
            deepLinkLaunched
        )
    }

    /**
     * This application type has no property, so null is always returned.
     */
    override val propertyId: Long?
        get() = null

    override fun getDownloadFileName(documentType: GeneratedDocumentType): String {
        // Every document type gets the same name, built only from applicationId.
        return "Request licence $applicationId.pdf"
    }

    override fun setApplicationID(id: Long) {
    }

    /**
     * One way switch; nothing here turns it back off.
     */
    override fun setTerminator() {
        terminator = true
    }

    /**
     * Field clicks never produce a result from this controller.
     */
    override fun onApplicationFieldClicked(
        field: ApplicationField,
        value: MutableLiveData<*>
    ): Pair<*, *>? = null

    /**
     * Delegates cleanup to the repository's current application cache; no controller field is
     * reset here.
     */
    override fun onClear() {
        professionRepo.clearCurrentApplicationCache()
    }

    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) {
    }

    /**
     * Keys for the two success screen fields built in getSuccessApplicationFields.
     */
    companion object {
        const val APPLICATION_ID = "APPLICATION_ID"
        const val INIT_NAME = "INIT_NAME"
    }
}
