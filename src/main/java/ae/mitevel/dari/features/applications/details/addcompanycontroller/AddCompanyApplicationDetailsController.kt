/*
 * Builds the read-only details screen for an add-company or agent application.
 * loadApplicationDetails fetches the company details and their documents, zips them with four
 * lookup lists (legal forms, trade-licence sources, emirates, cities), and turns a successful
 * response into field groups and per-group field lists stored in screenData. The lookup flows fill
 * private lists as they emit, and the details mapping reads those lists to turn stored ids into
 * localized names, so a row is left out when its lookup has not yet arrived. The same pass also
 * sets screenTitle, commonApplicationDetails, applicationNumber, the cancel flag and the
 * happiness-meter flag, which other members read. Most other interface members return fixed
 * defaults, and edit and initiator rights depend only on the step passed in.
 */
package ae.mitevel.dari.features.applications.details.addcompanycontroller

import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.getStringRes
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddCompany
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus.REJECTED
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus.RETURNED
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.company.CompanyOrigin
import ae.mitevel.dari.core.local.entity.company.CompanyType
import ae.mitevel.dari.core.local.entity.lookup.City
import ae.mitevel.dari.core.local.entity.lookup.Emirate
import ae.mitevel.dari.core.local.entity.lookup.LegalForm
import ae.mitevel.dari.core.local.entity.lookup.TradeLicenseSource
import ae.mitevel.dari.core.local.entity.user.AuthorizedBy
import ae.mitevel.dari.core.local.entity.user.UserRole
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.Result.Success
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.utils.zip
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel.ContractReviewKey
import ae.mitevel.dari.features.applications.details.mapper.applicationHistoryDateSDF
import ae.mitevel.dari.features.applications.details.mapper.applicationHistoryTaskTimeSDF
import ae.mitevel.dari.features.applications.details.mapper.applicationHistoryTimeSDF
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Takes the repositories that load the details and lookups, and the application id, which
 * setApplicationID can replace later. It also takes the type the user chose, used only for the
 * screen title, the English flag used to pick between English and Arabic names, and the step that
 * decides edit and initiator rights.
 */
class AddCompanyApplicationDetailsController(
    val applicationReviewRepo: ApplicationReviewRepo,
    val companyRepo: CompanyRepo,
    val lookupsRepo: LookUpsRepo,
    private val resourcesLoader: ResourcesLoader,
    private var applicationID: Long,
    private val selectedApplicationType: ApplicationType,
    val isEnglish: Boolean,
    val applicationStep: ApplicationStep,
) : ApplicationDetailsController {

    /**
     * Stays null until the first successful details load sets it from selectedApplicationType.
     */
    override var screenTitle: String? = null
    /**
     * Fixed at UNKNOWN for this controller. The progress status read from the response is used
     * only inside the built fields, not exposed through this property.
     */
    override val applicationProgressStatus: ApplicationProgressStatus
        get() = ApplicationProgressStatus.UNKNOWN
    /**
     * Fixed at UNKNOWN as well; task statuses from the workflow appear only inside the history
     * field's tasks.
     */
    override val applicationStepStatus: ApplicationStepStatus
        get() = ApplicationStepStatus.UNKNOWN
    /**
     * Filled from the response's application details on each successful load and handed to
     * analytics by logTaskEvents. It stays null when the response carries no application details.
     */
    override var commonApplicationDetails: CommonApplicationDetails? = null
    override val propertyId: Long?
        get() = null
    override fun isOwner(): Boolean = false
    /**
     * Editing is allowed only when the screen was opened for the DMT_REJECT or DMT_RETURN step,
     * the same two steps that make initiator true.
     */
    override val allowEdit: Boolean
        get() = applicationStep == ApplicationStep.DMT_REJECT || applicationStep == ApplicationStep.DMT_RETURN
    /**
     * Computed once at construction from the constructor step; unlike terminator it cannot change
     * afterwards.
     */
    private val initiator: Boolean = applicationStep in listOf(
        ApplicationStep.DMT_REJECT,
        ApplicationStep.DMT_RETURN
    )
    /**
     * Starts equal to initiator and is only ever switched on, by setTerminator; nothing in this
     * class sets it back to false.
     */
    private var terminator: Boolean = initiator
    override fun isInitiator(): Boolean = initiator
    override fun isTerminator(): Boolean = terminator
    /**
     * This and applicationNumber stay null until a successful load. canCancel from the response
     * may itself be null, which leaves this null too.
     */
    override var allowApplicationCancel: Boolean? = null
    override var applicationNumber: String? = null
    /**
     * Defaults to false and is reassigned on each successful load: true unless the response's
     * happinessMeter is exactly true.
     */
    override var showHappinessMeterDialog: Boolean = false
    override var approveStatus: Boolean = false
    /**
     * Title deed download is never offered from this screen.
     */
    override val canDownloadTitleDeed: Boolean
        get() = false
    override val currentApplicationStep: ApplicationStep = applicationStep
    override fun isExpiredMoreThan(): Boolean = false

    /**
     * The four lookup caches are written by the onEach callbacks of the lookup flows in
     * loadApplicationDetails and read by the details mapping. Each holds the last Success list and
     * is null before one arrives; while it is null, the matching company row is skipped.
     */
    private var legalFormLookUp: List<LegalForm>? = null
    private var tradeLicenseSourceLookUp: List<TradeLicenseSource>? = null
    private var emiratesLookUp: List<Emirate>? = null
    private var cityLookUp: List<City>? = null
    /**
     * Set from the response's document list on each successful load. It feeds both the documents
     * group and commonApplicationDetails.
     */
    private var documents: List<DocumentUploadResponse>? = null
    /**
     * The first element lists the groups that get headers: history, company information and
     * documents, each only when its data is present. The second maps group keys to their fields
     * and also holds rejection, details and task entries that have no header group.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null

    /**
     * No generated document is downloadable from this screen, so every type yields null.
     */
    override fun getDownloadFileName(documentType: GeneratedDocumentType): String? {
        return null
    }

    /**
     * No success screen is built for this controller, whatever the approve status.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields? {
        return null
    }

    /**
     * Maps the details Result in place, building screen state as a side effect, then zips it with
     * the combined lookup Result. taskUI adds a notification row and a non-empty
     * applicationWorkflow adds the history group; forceRefresh is not read here. applicationID is
     * read when this is called, so set it first when switching applications.
     */
    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        taskUI: TaskUI?,
        forceRefresh: Boolean,
    ): LiveData<Result<Any>> =
        applicationReviewRepo.getCompanyDetailsWithDocuments(applicationID).map {
            // Only a Success response builds screen state. Any other Result passes through
            // untouched and leaves screenData and the other fields as the last successful load set
            // them.
            if (it is Success) {
                val companyDetails = it.data
                // companyInfo and its nested companyInfo are both nullable, so every value below
                // is read through safe calls and missing parts simply drop their rows.
                val companyInfo = companyDetails.companyInfo

                // Resolves the stored licence source id against the cached lookup. The name is
                // null if the lookup has not arrived or no entry has that id, and the licence
                // source row is then omitted.
                val selectedTradeLicenseSource = tradeLicenseSourceLookUp?.find {
                    it.id == companyInfo?.companyInfo?.licenseSourceId
                }
                // The matched entry's English and Arabic names are reduced to one by
                // getTextByLocal, driven by the isEnglish constructor flag.
                val licensingAuthorityValue = selectedTradeLicenseSource?.let {
                    it.nameEn.getTextByLocal(
                        it.nameAr,
                        isEnglish
                    )
                }

                // Same id-to-name resolution for the legal form; a null result skips the legal
                // form row.
                val selectedLegalForm = legalFormLookUp?.find {
                    it.id == companyInfo?.companyInfo?.legalFormId
                }
                val selectedLegalFormValue =
                    selectedLegalForm?.let { it.nameEn.getTextByLocal(it.nameAr, isEnglish) }

                // Same resolution for the emirate; a missing lookup or unmatched id skips the
                // emirate row.
                val selectedEmirate = emiratesLookUp?.find {
                    it.id == companyInfo?.companyInfo?.emirateId
                }
                val selectedEmirateValue =
                    selectedEmirate?.let { it.nameEn.getTextByLocal(it.nameAr, isEnglish) }

                // Same resolution for the city; a missing lookup or unmatched id skips the city
                // row.
                val selectedCity = cityLookUp?.find {
                    it.id == companyInfo?.companyInfo?.cityId
                }
                val selectedCityValue =
                    selectedCity?.let { it.nameEn.getTextByLocal(it.nameAr, isEnglish) }

                // Cached before the groups are built because both the documents group and
                // commonApplicationDetails read this field rather than the response.
                documents = companyDetails.documents

                // Keyed by ContractReviewKey values. Each block below assigns one key, so
                // assigning the same key again would replace its list, not append to it.
                val defaultScreenData: MutableMap<String, List<ApplicationField>> = mutableMapOf()
                // Shared running order counter for fields across all groups. Example: with
                // rejection notes and a task, the hint and feedback take orders 0 and 1 and leave
                // index at 2. The details field then takes 2, the task takes 3 and index jumps to
                // 5, so the history field gets 5.
                var index = 0
                val screenGroups: MutableList<ApplicationFieldGroup> = mutableListOf()
                // An absent application type becomes an empty string before
                // ApplicationTypeKey.getType resolves it. The resolved key is later turned into
                // the localized type label of the details field.
                val currentStage = companyInfo?.applicationDetails?.applicationType ?: ""
                val applicationType = ApplicationTypeKey.getType(currentStage)
                // The raw progress status is mapped once here and decides whether the rejection
                // hint and feedback rows are built.
                val taskState =
                    ApplicationProgressStatus.getTaskState(companyInfo?.applicationDetails?.progressStatus)

                // Rejection rows appear only for RETURNED or REJECTED applications, and only when
                // the rejection notes are non-empty, which the next lines check.
                if (taskState == RETURNED || taskState == REJECTED) {
                    // Plain let rather than ?.let, so the block runs even with a null value and
                    // the isNullOrEmpty check below does the filtering.
                    companyInfo?.applicationDetails?.rejectionReason?.notes.let {
                        if (it.isNullOrEmpty().not()) {
                            // This increment and the one after the hint leave index at 2, past the
                            // fixed orders 0 and 1 given to these two rows.
                            index++
                            val contractRejectionMessage = if (taskState == RETURNED)
                                R.string.returned_contract_message
                            else
                                R.string.rejected_contract_message
                            // RETURNED selects the returned message and a WARNING hint; REJECTED
                            // selects the rejected message and an ERROR hint.
                            defaultScreenData[ContractReviewKey.REJECT_CONTRACT.key] = listOf(
                                HintField(
                                    title = resourcesLoader.getStringOrDefault(
                                        contractRejectionMessage,
                                        ""
                                    ),
                                    groupKey = ContractReviewKey.REJECT_CONTRACT.key,
                                    order = 0,
                                    hintType = if (taskState == REJECTED) HintType.ERROR else HintType.WARNING
                                )
                            )
                            // Second bump, so the details field that follows starts after the
                            // feedback row's fixed order 1.
                            index++
                            defaultScreenData[ContractReviewKey.REJECT_CONTRACT_FEEDBACK.key] =
                                mutableListOf<ApplicationField>().apply {
                                    // Shows the notes themselves. Since this runs only when they
                                    // are non-empty, isHidden evaluates to false here.
                                    this.add(
                                        RejectContractFeedbackField(
                                            title = companyInfo?.applicationDetails?.rejectionReason?.notes
                                                ?: "",
                                            groupKey = ContractReviewKey.REJECT_CONTRACT_FEEDBACK.key,
                                            order = 1,
                                            isHidden = companyInfo?.applicationDetails?.rejectionReason?.notes.isNullOrEmpty(),
                                            progressStatus = taskState
                                        )
                                    )
                                }
                        }
                    }
                }

                // Always built on a successful load, even when companyInfo is null. In that case
                // the number and initiator fall back to empty strings and the submission date to
                // null.
                defaultScreenData[ContractReviewKey.APPLICATION_DETAILS.key] =
                    mutableListOf<ApplicationField>().apply {
                        // The status is looked up as a string resource with the raw status as both
                        // key and fallback. The initiator name comes from getTextByLocal over the
                        // English and Arabic names using isEnglish.
                        this.add(
                            ApplicationDetailsField(
                                ContractReviewKey.APPLICATION_DETAILS.key,
                                title = companyInfo?.applicationDetails?.applicationNumber
                                    ?: "",
                                groupKey = ContractReviewKey.APPLICATION_DETAILS.key,
                                order = index++,
                                applicationType = resourcesLoader.getString(applicationType.getRemoteKey().getName()),
                                applicationStatus = resourcesLoader.getStringOrDefault(
                                    companyInfo?.applicationDetails?.applicationStatus,
                                    companyInfo?.applicationDetails?.applicationStatus
                                ),
                                progressStatus = ApplicationProgressStatus.getTaskState(
                                    companyInfo?.applicationDetails?.progressStatus
                                ),
                                applicationInitiator = companyInfo?.applicationDetails?.initiatorName?.getTextByLocal(
                                    companyInfo?.applicationDetails?.initiatorNameAr,
                                    isEnglish
                                ) ?: "",
                                applicationSubmissionDate = companyInfo?.applicationDetails?.creationDate
                            )
                        )
                    }

                // The TASKS entry is always assigned: one notification field when a taskUI is
                // passed, an empty list otherwise.
                defaultScreenData[ContractReviewKey.TASKS.key] =
                    mutableListOf<ApplicationField>().apply {
                        // The task's type serves as the field key and as the source of its
                        // ApplicationStep through ApplicationStep.getValue.
                        taskUI?.let { task ->
                            this.add(
                                ApplicationNotificationField(
                                    key = task.type,
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.application_notification_message,
                                        ""
                                    ),
                                    groupKey = ContractReviewKey.TASKS.key,
                                    order = index++,
                                    isMandatory = false,
                                    applicationStep = ApplicationStep.getValue(task.type),
                                    buttonText = resourcesLoader.getStringOrDefault(
                                        R.string.stage_name,
                                        ""
                                    )
                                )
                            )
                            // Second increment after the notification, so the next field's order
                            // skips one value.
                            index++
                        }
                    }
                // ifEmpty turns an empty workflow into null, so both a null and an empty list skip
                // the history group and its entry.
                applicationWorkflow?.let {
                    it.ifEmpty {
                        null
                    }
                }?.let { workflowSteps ->
                    screenGroups.add(
                        ApplicationFieldGroup(
                            key = ContractReviewKey.APPLICATION_HISTORY.key,
                            title = resourcesLoader.getStringOrDefault(R.string.application_history, ""),
                        )
                    )
                    // The entry's key matches the header group added just above, which ties the
                    // history field to its section.
                    defaultScreenData[ContractReviewKey.APPLICATION_HISTORY.key] =
                        mutableListOf<ApplicationField>().apply {
                            // One HistoryField holds every workflow step as an option, in the
                            // order the steps arrive. A step counts as completed only when its
                            // stageStatus string equals COMPLETED.state, and task start or end
                            // dates that are null stay null.
                            this.add(
                                HistoryField(
                                    ContractReviewKey.APPLICATION_HISTORY.key,
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.application_history,
                                        ""
                                    ),
                                    groupKey = ContractReviewKey.APPLICATION_HISTORY.key,
                                    order = index++,
                                    isMandatory = false,
                                    values = mutableListOf<HistoryFieldOption>().apply {
                                        // isLastStage is true only for the final element; with
                                        // three steps, only i == 2 is marked. The stage label is a
                                        // resource looked up by stageKey, with the key itself as
                                        // fallback. Names are chosen through ifArabic/then keyed
                                        // on resourcesLoader.isAr() rather than on the isEnglish
                                        // flag.
                                        workflowSteps.forEachIndexed { i, step ->
                                            this.add(
                                                HistoryFieldOption(
                                                    key = resourcesLoader.getStringOrDefault(
                                                        step.stageKey,
                                                        step.stageKey
                                                    ),
                                                    date = applicationHistoryDateSDF.format(step.lastUpdatedDate),
                                                    time = applicationHistoryTimeSDF.format(step.lastUpdatedDate),
                                                    initiatedBy = step.initiatorNameAr.ifArabic(
                                                        resourcesLoader.isAr()
                                                    ).then(step.initiatorName),
                                                    stepType = step.stepType,
                                                    isCompleted = step.stageStatus == ApplicationProgressStatus.COMPLETED.state,
                                                    isLastStage = i == workflowSteps.size - 1,
                                                    hasMultipleSteps = step.applicationTaskHistoryList.isNotEmpty(),
                                                    tasks = step.applicationTaskHistoryList.map { task ->
                                                        HistoryTask(
                                                            assigneeName = task.taskAssigneeNameAr.ifArabic(
                                                                resourcesLoader.isAr()
                                                            ).then(
                                                                task.taskAssigneeNameEn
                                                            ),
                                                            startDate = task.taskStartDate?.let { it1 ->
                                                                applicationHistoryTaskTimeSDF.format(
                                                                    it1
                                                                )
                                                            },
                                                            endDate = task.taskEndDate?.let { it1 ->
                                                                applicationHistoryTaskTimeSDF.format(
                                                                    it1
                                                                )
                                                            },
                                                            status = ApplicationStepStatus.getValue(task.taskActionType)
                                                        )
                                                    }
                                                )
                                            )
                                        }
                                    }
                                )
                            )
                        }
                }
                // Company information is built only when the nested company record is present.
                // Each field below is added only when its value is non-null, so the group can end
                // up with no fields.
                companyInfo?.companyInfo?.let { companyDetailsResponse ->
                    val date = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    // The header is added before the fields are built, so the section exists even
                    // when no row below has a value.
                    screenGroups.add(
                        ApplicationFieldGroup(
                            key = ContractReviewKey.COMPANY_INFORMATION.key,
                            title = resourcesLoader.getStringOrDefault(
                                R.string.company_information,
                                ""
                            )
                        )
                    )
                    defaultScreenData[ContractReviewKey.COMPANY_INFORMATION.key] =
                        mutableListOf<ApplicationField>().apply {
                            // Both name rows use the same key and differ only by title resource
                            // and order.
                            companyDetailsResponse.companyNameEn?.let {
                                this.add(
                                    TextField(
                                        key = "companyName",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.company_name,
                                            ""
                                        ),
                                        value = it,
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            }
                            companyDetailsResponse.companyNameAr?.let {
                                this.add(
                                    TextField(
                                        key = "companyName",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.company_name_ar,
                                            ""
                                        ),
                                        value = it,
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            }
                            // Licence number and tax registration number are shown as received,
                            // with no formatting.
                            companyDetailsResponse.tradeLicenseNumber?.let {
                                this.add(
                                    TextField(
                                        key = "tradeLicenseNo",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.trade_license_no,
                                            ""
                                        ),
                                        value = it,
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            }
                            // companyOrigin and companyType hold raw values mapped to an enum and
                            // then to a string resource, with an empty string as fallback.
                            companyDetailsResponse.companyOrigin?.let {
                                this.add(
                                    TextField(
                                        key = "companyOrigin",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.company_origin,
                                            ""
                                        ),
                                        value = resourcesLoader.getStringOrDefault(
                                            CompanyOrigin.getType(
                                                it
                                            ).getStringRes(), ""
                                        ),
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            }
                            companyDetailsResponse.companyType?.let {
                                this.add(
                                    TextField(
                                        key = "companyType",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.company_type,
                                            ""
                                        ),
                                        value = resourcesLoader.getStringOrDefault(
                                            CompanyType.getType(
                                                it
                                            ).getStringRes(), ""
                                        ),
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            }
                            // These four rows use names resolved earlier from the lookup caches,
                            // so they appear only if those lookups had loaded before this mapping
                            // ran.
                            if (licensingAuthorityValue != null)
                                this.add(
                                    TextField(
                                        key = "licenceSource",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.licence_source,
                                            ""
                                        ),
                                        value = licensingAuthorityValue,
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            if (selectedLegalFormValue != null)
                                this.add(
                                    TextField(
                                        key = "legal_form",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.legal_form,
                                            ""
                                        ),
                                        value = selectedLegalFormValue,
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            // The tax registration number row sits between the legal form and the
                            // emirate in display order.
                            companyDetailsResponse.taxRegistrationNumber?.let {
                                this.add(
                                    TextField(
                                        key = "trn",
                                        title = resourcesLoader.getStringOrDefault(R.string.trn, ""),
                                        value = it,
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            }
                            if (selectedEmirateValue != null)
                                this.add(
                                    TextField(
                                        key = "emirateName",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.emirate_name,
                                            ""
                                        ),
                                        value = selectedEmirateValue,
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            if (selectedCityValue != null)
                                this.add(
                                    TextField(
                                        key = "cityName",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.city_name,
                                            ""
                                        ),
                                        value = selectedCityValue,
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            // Issue date, expiry date and establishment date share one key and are
                            // formatted with dd-MM-yyyy in Locale.US, giving a two-digit day and
                            // month and a four-digit year with ASCII digits whatever the device
                            // locale.
                            companyDetailsResponse.licenseIssueDate?.let {
                                this.add(
                                    TextField(
                                        key = "LicenseissueDate",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.licence_issue_date,
                                            ""
                                        ),
                                        value = date.format(it),
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            }
                            companyDetailsResponse.licenseExpiryDate?.let {
                                this.add(
                                    TextField(
                                        key = "LicenseissueDate",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.licence_expiry_date,
                                            ""
                                        ),
                                        value = date.format(it),
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            }
                            companyDetailsResponse.establishmentDate?.let {
                                this.add(
                                    TextField(
                                        key = "LicenseissueDate",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.establishment_date,
                                            ""
                                        ),
                                        value = date.format(it),
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            }
                            // Email, landline, phone and fax are passed through as plain text,
                            // each added only when present.
                            companyDetailsResponse.companyEmail?.let {
                                this.add(
                                    TextField(
                                        key = "compEmail",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.company_email,
                                            ""
                                        ),
                                        value = it,
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            }
                            companyDetailsResponse.companyLandline?.let {
                                this.add(
                                    TextField(
                                        key = "companyLandline",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.company_landline,
                                            ""
                                        ),
                                        value = it,
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            }
                            companyDetailsResponse.companyPhone?.let {
                                this.add(
                                    TextField(
                                        key = "compPhone",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.company_phone,
                                            ""
                                        ),
                                        value = it,
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            }
                            companyDetailsResponse.companyFax?.let {
                                this.add(
                                    TextField(
                                        key = "compFax",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.company_fax,
                                            ""
                                        ),
                                        value = it,
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            }
                            // The address row needs the English address to exist. getTextByLocal
                            // then picks between it and the Arabic address, and a null result
                            // drops the row.
                            companyDetailsResponse.companyAddressEn?.let {
                                it.getTextByLocal(
                                    companyDetailsResponse.companyAddressAr,
                                    isEnglish
                                )?.let { address ->
                                    this.add(
                                        TextField(
                                            key = "compAddress",
                                            title = resourcesLoader.getStringOrDefault(
                                                R.string.company_address,
                                                ""
                                            ),
                                            value = address,
                                            groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                            order = index++
                                        )
                                    )
                                }
                            }
                            // Role and authorizer hold raw values mapped through UserRole.getRole
                            // and AuthorizedBy.getByKey to string resources.
                            companyDetailsResponse.userRole?.let {
                                this.add(
                                    TextField(
                                        key = "userRole",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.user_role,
                                            ""
                                        ),
                                        value = resourcesLoader.getStringOrDefault(
                                            UserRole.getRole(it).getStringRes(), ""
                                        ),
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index++
                                    )
                                )
                            }
                            // As the last row, this one takes index without incrementing it.
                            companyDetailsResponse.authorizedBy?.let {
                                this.add(
                                    TextField(
                                        key = "authorizedBy",
                                        title = resourcesLoader.getStringOrDefault(R.string.authorized_by, ""),
                                        value = resourcesLoader.getStringOrDefault(
                                            AuthorizedBy.getByKey(it).getStringRes(), ""
                                        ),
                                        groupKey = ContractReviewKey.COMPANY_INFORMATION.key,
                                        order = index
                                    )
                                )
                            }
                        }
                }
                // The documents group appears whenever the list is non-null, even if it is empty.
                // An empty list gives a header with no fields.
                companyDetails.documents?.let {
                    // The title looks up the group key as a string resource, with the key as
                    // fallback.
                    screenGroups.add(
                        ApplicationFieldGroup(
                            key = ContractReviewKey.APPLICATION_DOCUMENTS.key,
                            title = resourcesLoader.getStringOrDefault(
                                ContractReviewKey.APPLICATION_DOCUMENTS.key,
                                ContractReviewKey.APPLICATION_DOCUMENTS.key
                            )
                        )
                    )
                    defaultScreenData[ContractReviewKey.APPLICATION_DOCUMENTS.key] =
                        mutableListOf<ApplicationField>().apply {
                            // Reads the documents field assigned earlier from the same response.
                            // groupBy keeps the order in which each document type first appears,
                            // and every group has at least one item, so value[0] always exists and
                            // supplies the application id.
                            val documentGroups = documents?.groupBy { it.documentType }
                            documentGroups?.forEach { (key, value) ->
                                this.add(
                                    UploadedDocumentField(
                                        key = key,
                                        title = resourcesLoader.getStringOrDefault(
                                            key,
                                            key
                                        ),
                                        subKey = value.mapNotNull { it.documentSubType },
                                        docNames = value.map { it.documentName },
                                        groupKey = ContractReviewKey.APPLICATION_DOCUMENTS.key,
                                        applicationId = value[0].applicationId
                                    )
                                )
                            }
                        }
                }
                // Published only after every group is built; readers that take screenData before a
                // successful load see null.
                screenData = screenGroups to defaultScreenData
                // AddCompany gets the add-company title; any other selected type gets the agent
                // title.
                screenTitle = if (selectedApplicationType == AddCompany)
                    resourcesLoader.getStringOrDefault(R.string.add_company, "")
                else
                    resourcesLoader.getStringOrDefault(R.string.select_add_agent, "")
                // Fills the contract-shaped CommonApplicationDetails. Plot and contract number are
                // null, the creation date fills the contract start, and the end is Date(0L), the
                // epoch start.
                commonApplicationDetails = companyInfo?.applicationDetails?.let { details ->
                    CommonApplicationDetails(
                        applicationId = details.applicationId,
                        applicationNumber = details.applicationNumber,
                        applicationStatus = details.applicationStatus,
                        plotID = null,
                        contractNo = null,
                        initiatorName = details.initiatorName,
                        initiatorNameAr = details.initiatorNameAr,
                        applicationType = details.applicationType,
                        contractStartDate = details.creationDate,
                        contractEndDate = Date(0L),
                        documents = documents
                    )
                }
                allowApplicationCancel = companyInfo?.applicationDetails?.canCancel
                applicationNumber = companyInfo?.applicationDetails?.applicationNumber
                // Null and false both yield true; only an explicit true suppresses the dialog.
                showHappinessMeterDialog = companyInfo?.applicationDetails?.happinessMeter != true
            }
            // The mapped value is the original Result, so downstream code receives the same
            // Success or failure object.
            it
        }.zip(
            companyRepo.listLegalFormLookUp().onEach {
                // The lookup flows are zipped pairwise in a fixed chain (legal forms,
                // trade-licence sources, emirates, cities), and their Results are merged with and.
                // Each onEach stores a Success list in its cache before the zip receives the
                // value. The chain becomes LiveData and is zipped with the details, so the caller
                // gets one merged Result.
                if (it is Success)
                    legalFormLookUp = it.data
            }.zip(
                companyRepo.listTradeLicenseSourceLookUp().onEach {
                    if (it is Success)
                        tradeLicenseSourceLookUp = it.data
                },
            ) { legal, tradeLicence ->
                return@zip legal and tradeLicence
            }.zip(
                lookupsRepo.getEmirates().onEach {
                    // Emirates and cities come from the lookups repository, while the first two
                    // lookups come from the company repository.
                    if (it is Success)
                        emiratesLookUp = it.data
                }
            ) { legalAndTrade, emirates ->
                return@zip legalAndTrade and emirates
            }.zip(lookupsRepo.getCities().onEach {
                if (it is Success)
                    cityLookUp = it.data
            }) { legalAndTradeAndEmirates, city ->
                return@zip legalAndTradeAndEmirates and city
            }.asLiveData()
        ) { applicationDetails, lookups ->
            return@zip applicationDetails and lookups
        }

    /**
     * No action is taken for this application type.
     */
    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) {
        // no operation
    }

    /**
     * Affects only later calls to loadApplicationDetails, which reads applicationID when building
     * its request; a LiveData already returned keeps the old id.
     */
    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }

    override fun onApplicationFieldClicked(
        field: ApplicationField,
        data: MutableLiveData<*>,
    ): Pair<MutableLiveData<*>?, MutableLiveData<*>?>? {
        // Field taps are not handled here, so no LiveData pair is returned.
        return null
    }

    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        eventName: String?,
        taskType: String?,
        taskId: Long?,
        notes: String?,
        isSuccess: Boolean,
    ) {
        // The arguments are forwarded under different parameter names: eventName as userType,
        // taskType as applicationNumber, taskId as applicationId, notes as serviceName and
        // isSuccess as isTask. The step's value goes in as applicationStatus, and
        // commonApplicationDetails, null before a successful load, goes in as details.
        applicationsAnalytic.commonApplicationEvents(
            details = commonApplicationDetails,
            userType = eventName,
            applicationStatus = applicationStep.value,
            applicationNumber = taskType,
            applicationId = taskId,
            serviceName = notes,
            isTask = isSuccess
        )
    }

    override fun onClear() {
        // On clearing, this drops the company repository's cached current application.
        companyRepo.clearCurrentApplicationCache()
    }

    override fun setTerminator() {
        // One-way switch: after this, isTerminator stays true for the controller's lifetime,
        // whatever the step.
        terminator = true
    }
}
