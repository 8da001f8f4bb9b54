/*
 * Loads a POA application's details and its uploaded documents, then its units, and turns them
 * into grouped field lists for the shared application details screen. loadApplicationDetails
 * merges the two repository flows and caches the results in private fields (poaApplication,
 * documents, properties). It also fills the public state (applicationNumber,
 * commonApplicationDetails, screenTitle and the cancel, initiator and happiness flags), then
 * chains the units request. On success it calls buildScreenData, which reads only those cached
 * fields, so screenData and the other public state stay null or false until a successful load has
 * emitted. setApplicationID only changes the id used by the next load.
 */
package ae.mitevel.dari.features.applications.details.poacontroller

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ChipsGroupField
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.poa.AddPOAApplicationResponse
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel
import ae.mitevel.dari.features.applications.details.mapper.addApplicationHistory
import ae.mitevel.dari.features.applications.details.mapper.addTask
import ae.mitevel.dari.features.applications.details.mapper.getPartyDetails
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class PoaApplicationDetailsController(
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val documentsRepo: DocumentsRepo,
    private val applicationPropertyRepo: ApplicationPropertyRepo,
    private val resourcesLoader: ResourcesLoader,
    applicationID: Long,
    private val selectedApplicationType: ApplicationType,
    private val isEnglish: Boolean,
    private val applicationStep: ApplicationStep,
) : ApplicationDetailsController {
    /**
     * Mutable copy of the constructor id. setApplicationID replaces it, and the repository lambdas
     * in loadApplicationDetails read whatever value this property holds when they run.
     */
    private var applicationID: Long = applicationID
    override val applicationProgressStatus: ApplicationProgressStatus = ApplicationProgressStatus.UNKNOWN
    override val applicationStepStatus: ApplicationStepStatus = ApplicationStepStatus.UNKNOWN
    /**
     * True only when the screen was opened on DMT_RETURN or DMT_REJECT. setTerminator can later
     * force it to true, but nothing here sets it back to false.
     */
    private var terminator: Boolean = arrayOf(
        ApplicationStep.DMT_RETURN,
        ApplicationStep.DMT_REJECT,
    ).contains(applicationStep)
    override fun isTerminator(): Boolean = terminator
    /**
     * Checks the same two steps as terminator but is a fixed val, so a later setTerminator call
     * does not make the application editable.
     */
    override val allowEdit: Boolean = mutableListOf(
        ApplicationStep.DMT_RETURN,
        ApplicationStep.DMT_REJECT,
    ).contains(applicationStep)
    override val currentApplicationStep: ApplicationStep = applicationStep

    /**
     * These start as null or false and are written only in the success branch of
     * loadApplicationDetails, so callers must read them after the returned LiveData has emitted a
     * Success.
     */
    override var allowApplicationCancel: Boolean? = null
        private set
    override var applicationNumber: String? = null
        private set
    /**
     * Publicly writable, and nothing in this controller reads or writes it.
     */
    override var approveStatus: Boolean = false
    override var commonApplicationDetails: CommonApplicationDetails? = null
        private set
    private var initiator: Boolean = false
    override fun isInitiator(): Boolean = initiator
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
        private set
    override var screenTitle: String? = null
        private set
    override var showHappinessMeterDialog: Boolean = false
        private set

    /**
     * Fixed answers: this controller never offers a title deed download, has no single property id
     * and never reports the user as owner or as expired.
     */
    override val canDownloadTitleDeed: Boolean
        get() = false
    override val propertyId: Long?
        get() = null
    override fun isExpiredMoreThan(): Boolean = false
    override fun isOwner(): Boolean = false

    /**
     * Cache shared between loadApplicationDetails, which writes these fields, and buildScreenData,
     * which reads them.
     */
    private var documents: List<DocumentUploadResponse>? = null
    private var poaApplication: AddPOAApplicationResponse? = null
    private var properties: List<PropertyEntity>? = null

    override fun getDownloadFileName(documentType: GeneratedDocumentType): String? = null

    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields? =
        null

    /**
     * Combines the application and documents flows, so a new pair is produced whenever either
     * source emits, and merges each pair with and into one Result. A Success carries the pair
     * (application, documents). Errors are copied through, and any other state becomes Loading.
     * flatMapConcat then waits for each chained units flow to finish before handling the next
     * combined value. The value that reaches the LiveData on success is the units result, not the
     * application. Each Success triggers a rebuild of screenData.
     */
    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        taskUI: TaskUI?,
        reload: Boolean,
    ): LiveData<Result<List<ApplicationProperty>>> =
        combine(
            flowOF { applicationReviewRepo.getPoaApplicationDetails(applicationID) },
            flowOF { documentsRepo.getUploadedDocuments(applicationID) },
        ) { application, uploadedDocuments ->
            application.and(uploadedDocuments)
        }.flatMapConcat { result ->
            when (result) {
                is Result.Success -> {
                    // The string resource named by the type's remote key is the title; when no
                    // such string exists, the raw key itself is shown.
                    val key = selectedApplicationType.getRemoteKey().key
                    screenTitle = resourcesLoader.getStringOrDefault(key, key)
                    val data = result.data
                    documents = data.second
                    val first = data.first
                    poaApplication = first
                    // The response may hold no details (safe calls here). In that case the cancel
                    // flag becomes null and initiator falls back to false.
                    allowApplicationCancel = first?.applicationDetails?.canCancel
                    initiator = first?.applicationDetails?.initiator ?: false
                    applicationNumber = poaApplication?.applicationDetails?.applicationNumber
                    // Kept so logTaskEvents can attach application context to analytics. It stays
                    // null when the response has no details block.
                    commonApplicationDetails = poaApplication?.applicationDetails?.let { details ->
                        CommonApplicationDetails(
                            details.applicationId,
                            details.applicationNumber,
                            details.applicationStatus,
                            null,
                            null,
                            details.initiatorName,
                            details.initiatorNameAr,
                            details.applicationType,
                            details.creationDate,
                            Date(0L),
                            documents,
                        )
                    }
                    // The dialog shows only when happinessMeter is not true (null counts as not
                    // yet rated), initiator is exactly true, and applicationStatus maps to
                    // COMPLETED. Example: happinessMeter null, initiator true and a completed
                    // status give true. If details are missing, the flag keeps its previous value.
                    poaApplication?.applicationDetails?.let { details ->
                        showHappinessMeterDialog = details.happinessMeter != true &&
                            details.initiator == true &&
                            ApplicationProgressStatus.getTaskState(details.applicationStatus) ==
                            ApplicationProgressStatus.COMPLETED
                    }
                    // Units load only after the application succeeds. properties is replaced only
                    // on a successful units result. A failed units result passes on unchanged and
                    // leaves any earlier properties in place.
                    flowOF { applicationPropertyRepo.getApplicationUnits(applicationID) }.map { units ->
                        if (units is Result.Success) {
                            properties = units.data.map { it.toPropertyEntity() }
                        }
                        units
                    }
                }
                is Result.Error -> flowOf(result.copy())
                else -> flowOf(Result.Loading)
            }
        }.map { result ->
            if (result is Result.Success) {
                // Runs after all the state assignments above, because flatMapConcat orders them.
                // buildScreenData depends on poaApplication, documents and properties already
                // being set.
                screenData = buildScreenData(taskUI, applicationWorkflow)
            }
            result
        }.asLiveData()

    private fun buildScreenData(
        taskUI: TaskUI?,
        applicationWorkflow: List<ApplicationHistoryStep>?,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? {
        // With no cached application, there is nothing to build and screenData becomes null.
        val poa = poaApplication ?: return null
        val units = properties
        val localDocuments = documents?.map { it.toLocal() }
        val fields = LinkedHashMap<String, List<ApplicationField>>()
        val applicationDetails = poa.applicationDetails
        val type = ApplicationTypeKey.getType(applicationDetails?.applicationType ?: "")
        // The panel state comes from progressStatus, while the happiness check above uses
        // applicationStatus.
        val taskState = ApplicationProgressStatus.getTaskState(applicationDetails?.progressStatus)

        // The details panel moves below the rejection hint and feedback when they are shown
        var detailsIndex = 0
        // Only REJECTED or RETURNED with a non-empty reason adds the hint (order 0) and the
        // feedback (order 1), pushing the details panel to order 2. RETURNED shows a warning hint;
        // REJECTED shows an error hint.
        if (taskState in arrayOf(ApplicationProgressStatus.REJECTED, ApplicationProgressStatus.RETURNED) &&
            !applicationDetails?.rejectionReason?.reason.isNullOrEmpty()
        ) {
            val rejectKey = ApplicationDetailsViewModel.ContractReviewKey.REJECT_CONTRACT
            fields[rejectKey.key] = listOf(
                HintField(
                    resourcesLoader.getStringOrDefault(R.string.the_initiator_needs_to_address, ""),
                    rejectKey.key,
                    0,
                    if (taskState == ApplicationProgressStatus.RETURNED) HintType.WARNING else HintType.ERROR,
                )
            )
            val feedbackKey = ApplicationDetailsViewModel.ContractReviewKey.REJECT_CONTRACT_FEEDBACK
            fields[feedbackKey.key] = mutableListOf<ApplicationField>(
                RejectContractFeedbackField(
                    applicationDetails?.rejectionReason?.reason ?: "",
                    feedbackKey.key,
                    1,
                    false,
                    taskState,
                )
            )
            detailsIndex = 2
        }

        val detailsKey = ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_DETAILS
        // The status label is looked up as a string resource with the raw status as fallback. The
        // initiator name is chosen by the isEnglish constructor flag, whereas the panels below use
        // resourcesLoader.isAr().
        fields[detailsKey.key] = mutableListOf<ApplicationField>(
            ApplicationDetailsField(
                detailsKey.key,
                applicationDetails?.applicationNumber ?: "",
                detailsKey.key,
                detailsIndex,
                false,
                resourcesLoader.getString(type.getRemoteKey().getName()),
                resourcesLoader.getStringOrDefault(
                    applicationDetails?.applicationStatus,
                    applicationDetails?.applicationStatus,
                ),
                ApplicationProgressStatus.getTaskState(applicationDetails?.progressStatus),
                applicationDetails?.initiatorName?.getTextByLocal(applicationDetails.initiatorNameAr, isEnglish)
                    ?: "",
                applicationDetails?.creationDate,
            )
        )

        // A task entry is added only when a task was passed in. The history entry is added only
        // for a non-empty workflow.
        if (taskUI != null) {
            fields[ApplicationDetailsViewModel.ContractReviewKey.TASKS.key] =
                addTask(taskUI, resourcesLoader, null)
        }
        applicationWorkflow?.takeIf { it.isNotEmpty() }?.let {
            fields[ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_HISTORY.key] =
                addApplicationHistory(resourcesLoader, it)
        }

        val initiatedByKey = ApplicationDetailsViewModel.ContractReviewKey.INITIATED_BY_PANEL
        val contractDetailsKey = ApplicationDetailsViewModel.ContractReviewKey.CONTRACT_DETAILS_INFO
        val firstPartyKey = ApplicationDetailsViewModel.ContractReviewKey.FIRST_PARTY_INFO
        val secondPartyKey = ApplicationDetailsViewModel.ContractReviewKey.SECOND_PARTY_INFO
        val permissionsKey = ApplicationDetailsViewModel.ContractReviewKey.PERMISSIONS
        // Panels appear in this order: initiated by, contract details, first party, second party,
        // permissions, documents. Only the contract details group uses the long constructor form.
        val groups = mutableListOf(
            ApplicationFieldGroup(initiatedByKey.key, resourcesLoader.getStringOrDefault(R.string.application_initiated_by, "")),
            ApplicationFieldGroup(
                contractDetailsKey.key,
                resourcesLoader.getStringOrDefault(R.string.property_contract_details, ""),
                null,
                false,
                0,
                null,
                false,
                null,
                false,
                null,
                true,
            ),
            ApplicationFieldGroup(firstPartyKey.key, resourcesLoader.getStringOrDefault(R.string.property_first_party, "")),
            ApplicationFieldGroup(secondPartyKey.key, resourcesLoader.getStringOrDefault(R.string.property_second_party, "")),
            ApplicationFieldGroup(permissionsKey.key, resourcesLoader.getStringOrDefault(R.string.property_permissions, "")),
            ApplicationFieldGroup(
                ApplicationDetailsViewModel.ContractReviewKey.DOCUMENTS.key,
                resourcesLoader.getStringOrDefault(R.string.poa_documents_section, ""),
            ),
        )
        // The history group is added for any non-null workflow, so an empty list gives a group
        // with no matching entry in fields.
        if (applicationWorkflow != null) {
            groups.add(
                ApplicationFieldGroup(
                    ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_HISTORY.key,
                    resourcesLoader.getStringOrDefault(R.string.application_application_history, ""),
                    null,
                    false,
                )
            )
        }

        // Picks the Arabic or English initiator name by resourcesLoader.isAr(). With no details,
        // the panel gets an empty list.
        fields[initiatedByKey.key] = if (applicationDetails != null) {
            listOf(
                OwnerField(
                    applicationDetails.initiatorNameAr.ifArabic(resourcesLoader.isAr())
                        .then(applicationDetails.initiatorName),
                    "",
                    initiatedByKey.key,
                )
            )
        } else {
            emptyList()
        }

        // A null units list (load failed or not yet done) adds no property entry at all. An empty
        // list adds an empty entry. A non-empty list adds a divider followed by one read-only
        // units field holding all the units.
        if (units != null) {
            val propertyKey = ApplicationDetailsViewModel.ContractReviewKey.PROPERTY_FIELD
            val hasUnits = units.isNotEmpty()
            fields[propertyKey.key] = if (units.isNotEmpty()) {
                listOf(
                    SpaceDividerField(propertyKey.key, 0, 2131165216),
                    AddUnitsField(
                        propertyKey.key,
                        true,
                        units,
                        "",
                        0,
                        false,
                        false,
                        true,
                        emptyMap(),
                        null,
                        null,
                        false,
                        hasUnits,
                        false,
                    ),
                )
            } else {
                emptyList()
            }
        }

        // Locale.US keeps the digits Western whatever the device language. Days and months are
        // zero-padded to two digits, and the year comes last.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val poaDetails = poa.poaDetails
        // The contract details rows are the contracting party, then six text rows. Type,
        // classification and applicant type codes are looked up as string resources, falling back
        // to the raw code. A missing poaDetails leaves null values in the rows.
        fields[contractDetailsKey.key] = listOf(
            OwnerField(
                applicationDetails?.initiatorNameAr.ifArabic(resourcesLoader.isAr())
                    .then(applicationDetails?.initiatorName),
                resourcesLoader.getStringOrDefault(R.string.contracting_party, ""),
                contractDetailsKey.key,
                0,
                false,
                true,
            ),
            detailTextField(resourcesLoader.getStringOrDefault(R.string.application_poa_number, ""), poaDetails?.poaNumber),
            detailTextField(
                resourcesLoader.getStringOrDefault(R.string.application_poa_type, ""),
                resourcesLoader.getStringOrDefault(poaDetails?.poaType, poaDetails?.poaType),
            ),
            detailTextField(
                resourcesLoader.getStringOrDefault(R.string.period_start_date, ""),
                poaDetails?.startDate?.let { format.format(it) },
            ),
            detailTextField(
                resourcesLoader.getStringOrDefault(R.string.period_end_date, ""),
                poaDetails?.endDate?.let { format.format(it) },
            ),
            detailTextField(
                resourcesLoader.getStringOrDefault(R.string.application_classification, ""),
                resourcesLoader.getStringOrDefault(poaDetails?.poaClassification, poaDetails?.poaClassification),
            ),
            detailTextField(
                resourcesLoader.getStringOrDefault(R.string.applicant_type, ""),
                resourcesLoader.getStringOrDefault(poaDetails?.applicantType, poaDetails?.applicantType),
            ),
        )

        // A party entry is written only when its list is present. Otherwise that group has no
        // entry in fields.
        val partiesList = poa.partiesList
        partiesList?.firstParties?.let {
            fields[firstPartyKey.key] = getPartyDetails(resourcesLoader, firstPartyKey.key, it)
        }
        partiesList?.secondParties?.let {
            fields[secondPartyKey.key] = getPartyDetails(resourcesLoader, secondPartyKey.key, it)
        }

        // Each permission group becomes one chips field keyed "group_" plus its id, with one
        // option per permission keyed by its id as text. A null list still writes an empty entry.
        val permissions = poa.propertyServiceDetail?.permissions
        fields[permissionsKey.key] = (permissions ?: emptyList()).map { group ->
            ChipsGroupField(
                "group_${group.id}",
                group.permissionGroupNameAr.ifArabic(resourcesLoader.isAr()).then(group.permissionGroupNameEn),
                group.permissions?.map { permission ->
                    Option(
                        permission.permissionId.toString(),
                        permission.permissionNameAr.ifArabic(resourcesLoader.isAr())
                            .then(permission.permissionNameEn),
                    )
                } ?: emptyList(),
                ApplicationDetailsViewModel.ContractReviewKey.PERMISSIONS.key,
                0,
                false,
                false,
                true,
            )
        }

        if (localDocuments != null) {
            val documentsKey = ApplicationDetailsViewModel.ContractReviewKey.DOCUMENTS
            // Documents are mapped to local models and then to fields. Only the guardian court
            // letter of an under-age supervisor POA is retitled; every other field passes
            // unchanged.
            fields[documentsKey.key] = localDocuments.toApplicationFields(null, documentsKey.key).map { field ->
                // Under-age supervisor POAs show the guardian court letter under its own title
                if (poaDetails?.poaClassification == AddPOAConstants.POAClassification.UNDER_AGE_SUPERVISOR.key &&
                    field.key == AddPOAConstants.Document.GUARDIAN_COURT_LETTER.key
                ) {
                    field.copyDocField(title = resourcesLoader.getStringOrDefault(R.string.guardian_court_letter, ""))
                } else {
                    field
                }
            }
        }
        // Groups and fields are linked only by key. fields keeps insertion order because it is a
        // LinkedHashMap.
        return Pair(groups, fields)
    }

    // Read-only text row of the contract details panel
    private fun detailTextField(title: String, value: String?): TextField =
        TextField(
            "", title, value, "", 0, null, null, false, ViewOrientation.VERTICAL, null, null,
            false, null, false, false, false, null, -1, true,
        )

    /**
     * Sends commonApplicationDetails, which is null until a successful load, together with the
     * value of the step given to the constructor.
     */
    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        event: String?,
        status: String?,
        taskId: Long?,
        comment: String?,
        success: Boolean,
    ) {
        applicationsAnalytic.commonApplicationEvents(
            commonApplicationDetails,
            event,
            applicationStep.value,
            status,
            taskId,
            comment,
            success,
        )
    }

    /**
     * Field clicks trigger nothing here; the caller always gets null.
     */
    override fun onApplicationFieldClicked(field: ApplicationField, data: MutableLiveData<*>): Pair<*, *>? = null

    override fun onClear() {}

    /**
     * Banner clicks are ignored and no event is posted.
     */
    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) {}

    /**
     * Only stores the new id. It neither reloads nor clears the cached application, documents or
     * units, so loadApplicationDetails must be called again to show the new application.
     */
    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }

    /**
     * One-way switch used by isTerminator. It does not change allowEdit.
     */
    override fun setTerminator() {
        terminator = true
    }
}
