/*
 * Builds the read-only details screen for a dispute application and the field lists shown in each
 * of its panels. loadApplicationDetails combines four sources: the municipalities look-up, the
 * application details, the local user and the uploaded documents. Each combined result goes
 * through LoadApplicationDetailsMapper to produce the screen. The companion functions turn a
 * DRCCombinedData, and in several cases the controller's own applicationData, into
 * ApplicationField lists tagged with a panel group key. Builders that read
 * controller.applicationData or applicationProgressStatus see whatever those fields hold when
 * called, so they yield empty panels until those fields are assigned. The step-derived flags
 * (terminator, initiator, isReturnStep, allowEdit) are all fixed from the constructor's
 * applicationStep.
 */
package ae.mitevel.dari.features.applications.details.dispute

import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.getRepresentativeTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.NumberedTextItemData
import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.NumberedTextListField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.drc.DRCPartyType
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.payment.status.SuccessScreenFields
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * ApplicationDetailsController implementation for dispute applications; most hooks that do not
 * apply here return null, false, Unit or fixed values. isOpenFromTask only affects allowEdit.
 */
class DRCApplicationDetailsController(
    applicationID: Long,
    val selectedApplicationType: ApplicationType,
    val applicationStep: ApplicationStep,
    val drcRepo: DRCRepo,
    val documentsRepo: DocumentsRepo,
    val lookUpsRepo: LookUpsRepo,
    val resourcesLoader: ResourcesLoader,
    val userRepo: UserRepo,
    val isOpenFromTask: Boolean = false
) : ApplicationDetailsController {

    /**
     * Mutable so setApplicationID can point the controller at another application after
     * construction. It starts as the constructor value.
     */
    internal var applicationID: Long = applicationID
    override var applicationProgressStatus: ApplicationProgressStatus = ApplicationProgressStatus.UNKNOWN
    /**
     * Starts null; the companion builders that read it through the controller fall back to empty
     * lists or empty detail rows while it is null.
     */
    var applicationData: DRCApplicationDetails? = null
    override var commonApplicationDetails: CommonApplicationDetails? = null
    override var applicationNumber: String? = null
    override var showHappinessMeterDialog: Boolean = false
    override var allowApplicationCancel: Boolean? = null
    override val screenTitle: String = resourcesLoader.getStringOrDefault(R.string.dispute_details_screen_title, "")
    /**
     * Holds the screen's groups and their fields keyed by string; it starts null and is not
     * assigned anywhere in the code shown here.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    override var approveStatus: Boolean = false
    /**
     * Fixed at UNKNOWN; unlike currentApplicationStep, it does not follow the constructor's step.
     */
    override val applicationStepStatus: ApplicationStepStatus = ApplicationStepStatus.UNKNOWN
    override val currentApplicationStep: ApplicationStep = applicationStep
    override var propertyId: Long? = null

    // Return/reject steps plus the dropped-case resubmission are handled by the initiator
    private var terminator = listOf(
        ApplicationStep.DMT_RETURN,
        ApplicationStep.DMT_REJECT,
        ApplicationStep.RETURNED,
        ApplicationStep.REJECTED
    ).plus(listOf(ApplicationStep.RESUBMIT_DROPPED_CASE)).contains(applicationStep)
    override fun isTerminator() = terminator
    override var allowEdit: Boolean = false
    override fun isOwner() = false
    override fun isExpiredMoreThan() = false
    override val canDownloadTitleDeed = false
    var documents: List<DocumentUploadResponse>? = null

    /**
     * Copies terminator's value once, at construction, so a later setTerminator call changes
     * isTerminator() but leaves isInitiator() as it was.
     */
    private val initiator = terminator
    override fun isInitiator() = initiator

    /**
     * Same four steps as terminator but without RESUBMIT_DROPPED_CASE, so a dropped-case
     * resubmission is a terminator step yet not a return step.
     */
    val isReturnStep = listOf(
        ApplicationStep.DMT_RETURN,
        ApplicationStep.DMT_REJECT,
        ApplicationStep.RETURNED,
        ApplicationStep.REJECTED
    ).contains(applicationStep)

    /**
     * Editing is allowed only when both conditions hold: the screen was opened from a task, and
     * the step is a return/reject step. For example, RESUBMIT_DROPPED_CASE opened from a task
     * leaves allowEdit false.
     */
    init {
        allowEdit =
            isOpenFromTask && listOf(
                ApplicationStep.DMT_RETURN,
                ApplicationStep.DMT_REJECT,
                ApplicationStep.RETURNED,
                ApplicationStep.REJECTED
            ).contains(applicationStep)
    }

    /**
     * Drops the repository's cached current application when the screen's controller is cleared.
     */
    override fun onClear() {
        drcRepo.clearCurrentApplicationCache()
    }

    /**
     * The application and the municipalities look-up load together (combineMunicipalitiesAndDetails),
     * passed on once the local user is read (passThroughDetailsResult), then joined with the uploaded
     * documents (combineDetailsWithDocuments); LoadApplicationDetailsMapper builds the screen from that.
     */
    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        taskUI: TaskUI?,
        hasPaymentReceipt: Boolean
    ): LiveData<*> {
        // combine emits only after both the look-up flow and the details flow have emitted at
        // least once. It emits again whenever either source emits later, pairing the new value
        // with the other source's latest one.
        val details = combine(lookUpsRepo.getMunicipalitiesLookUps(), flowOF { fetchApplicationDetails() }) { municipalities, application ->
            combineMunicipalitiesAndDetails(municipalities, application)
        }
        // Wrapping loadLocalUser in flow { emitAll(...) } defers the call until the flow is
        // collected. asLiveData starts collection when the LiveData gains an active observer.
        // Every emission builds a fresh LoadApplicationDetailsMapper with this controller, the
        // workflow and the task.
        return combine(flow { emitAll(loadLocalUser()) }, details) { user, result -> passThroughDetailsResult(user, result) }
            .combine(flowOF { fetchUploadedDocuments() }) { result, documents -> combineDetailsWithDocuments(result, documents) }
            .asLiveData()
            .map { LoadApplicationDetailsMapper(this, applicationWorkflow, taskUI).apply(it) }
    }

    /**
     * Forwards the event with the current step value and whatever commonApplicationDetails and
     * applicationData hold at call time; both may still be null if this runs before details are
     * loaded.
     */
    override fun logTaskEvents(
        analytics: ApplicationsAnalytic,
        name: String?,
        clickType: String?,
        errorCode: Long?,
        errorMessage: String?,
        isSuccess: Boolean
    ) {
        analytics.drcApplicationEvents(
            commonApplicationDetails,
            name,
            applicationStep.value,
            clickType,
            errorCode,
            errorMessage,
            applicationData,
            isSuccess
        )
    }

    /**
     * No generated document is downloadable from this screen, so there is never a file name.
     */
    override fun getDownloadFileName(documentType: GeneratedDocumentType): String? = null

    /**
     * No success screen is defined for dispute approval here.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields? =
        null

    /**
     * Field taps are not handled; the caller always gets null.
     */
    override fun onApplicationFieldClicked(
        field: ApplicationField,
        value: MutableLiveData<*>
    ): Pair<*, *>? = null

    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) = Unit

    /**
     * Only updates the ID; already built flows keep whatever they captured.
     */
    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }

    /**
     * One-way switch: it can only turn the terminator flag on, and initiator is not affected.
     */
    override fun setTerminator() {
        terminator = true
    }

    /**
     * Input bundle for the companion builders. documents and municipalities are non-null lists,
     * while the details themselves may be null.
     */
    data class DRCCombinedData(
        val drcApplicationDetails: DRCApplicationDetails?,
        val documents: List<UploadedDocument>,
        val municipalities: List<Municipality>
    )

    companion object {
        /**
         * Builds the representative-documents panel for plaintiff representatives only. Each
         * representative gets its document fields, a bold numbered title, and a divider trio
         * before the block unless it is the last one. A representative with no matching documents
         * adds nothing.
         */
        fun toReviewFieldsRepresentativeUploadedDocsFields(
            resourcesLoader: ResourcesLoader,
            controller: DRCApplicationDetailsController,
            data: DRCCombinedData
        ): ArrayList<ApplicationField> {
            // Serves both as the whitelist of representative document types (its keys) and as
            // their display order (its values), so sortedBy never gets a null key.
            val orderedMapOf = mapOf(
                "LAWYER_PROFESSIONAL_ID" to 0,
                "LAWYER_DRC_PROOF" to 1,
                "LAWYER_POA_DOCUMENT" to 2,
                "LAWYER_LAW_FIRM_LICENSE_DOCUMENT" to 3,
                "POA_DOCUMENT" to 4,
                "POA_ID_PROOF" to 5
            )
            val isArabic = resourcesLoader.isAr()
            // Representatives come from the controller's applicationData, not from
            // data.drcApplicationDetails; with no applicationData the result is empty.
            val representatives: List<LawFirmDetails> = controller.applicationData?.representatives?.map { representative ->
                representative.toLocal()
            } ?: emptyList()
            // Only representatives acting for a plaintiff, matched by user or by company
            val individualRepresentative = representatives.filter {
                // Inside each let the id is non-null, so null ids on plaintiffs never produce a
                // match. `== true` turns a missing owner id into false instead of null.
                it.ownerUserId?.let { ownerUserId ->
                    ownerUserId in (controller.applicationData?.plaintiffs?.map(DRCParty::userId) ?: emptyList())
                } == true || it.ownerCompanyId?.let { ownerCompanyId ->
                    ownerCompanyId in (controller.applicationData?.plaintiffs?.map(DRCParty::companyId) ?: emptyList())
                } == true
            }
            val dataList = arrayListOf<ApplicationField>()
            // index runs over the filtered representatives, so numbering is 1-based across that
            // list.
            individualRepresentative.forEachIndexed { index, lawFirmDetails ->
                val representativeUserId = lawFirmDetails.representative?.userId
                // Documents belong to a representative when their partyId equals the
                // representative's userId; they are then ordered, for example POA_DOCUMENT (4)
                // after LAWYER_PROFESSIONAL_ID (0).
                val applicationFields = (data.documents.filter { document -> document.partyId == representativeUserId && document.documentType in orderedMapOf.keys }
                        .sortedBy { orderedMapOf[it.documentType] }).toApplicationFields(null, "REPRESENTATIVE_DOCUMENTS_PANEL")
                // A representative without documents is skipped entirely, yet its index is still
                // consumed, so titles can jump: if the first of two has no documents, the second
                // is titled "#2".
                val temp: List<ApplicationField> = if (applicationFields.isNotEmpty()) {
                    // The label gets the representative's Arabic or English name depending on the
                    // UI language.
                    val title = MultipleStyledTextField(
                        listOf(
                            StyledTextField(
                                "#${index + 1} ${
                                    resourcesLoader.getString(
                                        R.string.label_case_hearing_documents,
                                        lawFirmDetails.representative?.nameAr.ifArabic(isArabic)
                                            .then(lawFirmDetails.representative?.nameEn)
                                    )
                                }",
                                R.color.color_404040,
                                R.dimen.text_size_14,
                                TextStyle.BOLD
                            )
                        ),
                        "",
                        "REPRESENTATIVE_DOCUMENTS_PANEL"
                    )
                    // The last-index check uses the full filtered list, so with three
                    // representatives the first two blocks get a leading divider trio and the
                    // third does not. The title is added after the document fields in list order.
                    if (index == individualRepresentative.size - 1) {
                        applicationFields.plus(title)
                    } else {
                        toReviewFieldsDocDividerFields("REPRESENTATIVE_DOCUMENTS_PANEL")
                            .plus(applicationFields.plus(title))
                    }
                } else {
                    listOf()
                }
                dataList.addAll(temp)
            }
            return dataList
        }

        /**
         * Builds the plaintiff-documents panel from the controller's plaintiffs. Unlike the
         * representative panel, every plaintiff gets a numbered title even when it has no matching
         * documents.
         */
        fun toReviewFieldsPlaintiffUploadedDocsFields(
            resourcesLoader: ResourcesLoader,
            controller: DRCApplicationDetailsController,
            data: DRCCombinedData
        ): List<ApplicationField> {
            // Keys are the allowed plaintiff document types and values their order.
            val orderedMapOf = mapOf(
                "PLAINTIFF_USER_OR_COMPANY" to 0,
                "PLAINTIFF_LICENSE_STATEMENT" to 1,
                "PLAINTIFF_MOMENTUM_DOCUMENT" to 2
            )
            val isArabic = resourcesLoader.isAr()
            // Without applicationData or plaintiffs the panel is an empty list.
            return controller.applicationData?.plaintiffs?.let { plaintiffs ->
                plaintiffs.foldIndexed(emptyList<ApplicationField>()) { index, acc, party ->
                    val partyId = party.userId ?: party.companyId
                    acc.plus(
                        (data.documents.filter { document ->
                                document.partyId == partyId && document.documentType in orderedMapOf.keys
                            }.sortedBy { orderedMapOf[it.documentType] }).toApplicationFields(null, "PLAINTIFF_DOCUMENTS_PANEL").plus(
                            MultipleStyledTextField(
                                listOf(
                                    StyledTextField(
                                        "#${index + 1} ${
                                            resourcesLoader.getString(
                                                R.string.label_case_hearing_disputed_details,
                                                party.nameAr.ifArabic(isArabic).then(party.nameEn)
                                            )
                                        }",
                                        R.color.color_404040,
                                        R.dimen.text_size_14,
                                        TextStyle.BOLD
                                    )
                                ),
                                "",
                                "PLAINTIFF_DOCUMENTS_PANEL"
                            )
                        ).let {
                            // Every plaintiff block except the last is prefixed with the divider
                            // trio; with two plaintiffs only the first gets one.
                            if (index == plaintiffs.size - 1) {
                                it
                            } else {
                                toReviewFieldsDocDividerFields("PLAINTIFF_DOCUMENTS_PANEL").plus(it)
                            }
                        }
                    )
                }
            } ?: listOf()
        }

        /**
         * Divider trio used between blocks: 24dp space, a line inset by std_padding on both sides,
         * then 24dp space, all in the given panel.
         */
        fun toReviewFieldsDocDividerFields(panelKey: String): List<DividerField> = listOf(
            SpaceDividerField(groupKey = panelKey, dividerHeight = R.dimen.spacing_24_dt),
            LineDividerField(
                groupKey = panelKey,
                marginStartEnd = R.dimen.std_padding
            ),
            SpaceDividerField(groupKey = panelKey, dividerHeight = R.dimen.spacing_24_dt)
        )

        /**
         * Builds one OwnerShipField per party, followed by its representative block when one
         * exists and a separator before the next party. titleRes must take one format argument,
         * which receives the 1-based position.
         */
        fun toReviewFieldsPartyFields(
            resourcesLoader: ResourcesLoader,
            data: DRCCombinedData,
            panelKey: String,
            titleRes: Int,
            parties: List<DRCParty>,
            isPlaintiff: Boolean
        ): ArrayList<ApplicationField> {
            // Locale.US pins the day/month/year output to ASCII digits whatever the device
            // language is.
            val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val isArabic = resourcesLoader.isAr()
            val partyFields = arrayListOf<ApplicationField>()
            parties.forEachIndexed { index, party ->
                val partyName = party.nameAr.ifArabic(isArabic).then(party.nameEn)
                // For the second party the format argument is "2"; a missing string gives an empty
                // title.
                val title = resourcesLoader.getString(titleRes, (index + 1).toString()) ?: ""
                val isCompany = party.isCompany
                val companyId = party.companyId
                // Company wins if either signal says so: a non-null companyId or a COMPANY party
                // type. Only a party with neither is labelled individual.
                val partyTypeRes =
                    if (companyId == null && DRCPartyType.getType(party.partyType) != DRCPartyType.COMPANY) {
                        R.string.individual
                    } else {
                        R.string.label_company
                    }
                // Five detail rows in fixed order. The first shows the license number for
                // companies and the EID otherwise, chosen by isCompany rather than by the
                // partyTypeRes test above.
                val ownerDataFields = listOf(
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(
                            if (party.isCompany) R.string.label_license_number else R.string.label_eid,
                            ""
                        ),
                        value = if (party.isCompany) party.licenseNumber else party.eid,
                        groupKey = panelKey
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.label_case_hearing_nationality, ""),
                        value = party.nationalityAr.ifArabic(isArabic).then(party.nationalityEn),
                        groupKey = panelKey
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.label_email_address, ""),
                        value = party.email,
                        groupKey = panelKey
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.label_mobile_number, ""),
                        value = party.phoneNo,
                        groupKey = panelKey
                    ),
                    TextField(
                        key = "",
                        title = if (isPlaintiff) {
                            // The role row's title depends on which side is being built; its value
                            // is the individual/company label chosen above.
                            resourcesLoader.getStringOrDefault(R.string.label_plaintiff_role, "")
                        } else {
                            resourcesLoader.getStringOrDefault(R.string.label_defendant_role, "")
                        },
                        value = resourcesLoader.getStringOrDefault(partyTypeRes, ""),
                        groupKey = panelKey
                    )
                )
                partyFields.add(
                    OwnerShipField(
                        ownerName = partyName,
                        ownerOrder = title,
                        ownerDetails = ownerDataFields,
                        groupKey = panelKey,
                        isCompany = isCompany
                    )
                )
                // Representative of this party, matched by user or by company
                val lawFirmDetails = data.drcApplicationDetails?.representatives?.firstOrNull { response ->
                    response.ownerUserId?.let { ownerUserId -> ownerUserId == party.userId } == true ||
                        response.ownerCompanyId?.let { ownerCompanyId -> ownerCompanyId == companyId } == true
                }?.toLocal()
                // The representative block is added only when the matched record carries a
                // representative: a spacer, a line, a bold heading, then an owner field with six
                // rows.
                lawFirmDetails?.representative?.let { representative ->
                    val representativeType =
                        resourcesLoader.getString(lawFirmDetails.representativeType.getRepresentativeTypeStringRes()) ?: ""
                    partyFields.addAll(
                        listOf(
                            SpaceDividerField(groupKey = panelKey, dividerHeight = R.dimen.std_padding),
                            LineDividerField(groupKey = panelKey),
                            MultipleStyledTextField(
                                listOf(
                                    StyledTextField(
                                        resourcesLoader.getString(R.string.label_representative_details) ?: "",
                                        R.color.color_404040,
                                        R.dimen.std_padding,
                                        TextStyle.BOLD
                                    )
                                ),
                                "",
                                panelKey
                            ),
                            OwnerShipField(
                                ownerName = representative.nameAr.ifArabic(isArabic)
                                    .then(representative.nameEn),
                                ownerOrder = resourcesLoader.getString(R.string.label_representative) ?: "",
                                ownerDetails = listOf(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.label_case_hearing_nationality, ""),
                                        value = representative.nationalityAr.ifArabic(isArabic)
                                            .then(representative.nationalityEn),
                                        groupKey = panelKey
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.label_passport_issue_date, ""),
                                        value = representative.passportIssueDate?.let { dateFormat.format(it) },
                                        groupKey = panelKey
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.label_passport_expiry_date, ""),
                                        value = representative.passportExpiryDate?.let { dateFormat.format(it) },
                                        groupKey = panelKey
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.label_email_address, ""),
                                        value = representative.email,
                                        groupKey = panelKey
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.label_mobile_number, ""),
                                        value = representative.phoneNumber,
                                        groupKey = panelKey
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.label_representative_type, ""),
                                        value = representativeType,
                                        groupKey = panelKey
                                    )
                                ),
                                groupKey = panelKey
                            )
                        )
                    )
                }
                // Separators go only between parties: three parties get two separators, and a
                // single party gets none.
                if (index < parties.lastIndex) {
                    partyFields.add(SpaceDividerField(groupKey = panelKey, dividerHeight = R.dimen.std_padding))
                    partyFields.add(LineDividerField(groupKey = panelKey))
                }
            }
            return partyFields
        }

        /**
         * Always returns exactly one OwnerShipField in the expert panel; when the application has
         * no expert, its detail rows are empty.
         */
        fun toReviewFieldsExpertInformationFields(
            resourcesLoader: ResourcesLoader,
            controller: DRCApplicationDetailsController
        ): List<ApplicationField> {
            val isArabic = resourcesLoader.isAr()
            return listOf(
                OwnerShipField(
                    ownerName = controller.applicationData?.expert?.nameAr.ifArabic(isArabic)
                        .then(controller.applicationData?.expert?.nameEn),
                    ownerOrder = "",
                    groupKey = "EXPERT_INFORMATION_PANEL",
                    ownerDetails =
                    controller.applicationData?.expert?.let { expert ->
                        listOf(
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(R.string.label_eid, ""),
                                value = expert.eid,
                                groupKey = "EXPERT_INFORMATION_PANEL"
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(R.string.label_case_hearing_nationality, ""),
                                value = expert.nationalityAr.ifArabic(isArabic).then(expert.nationalityEn),
                                groupKey = "EXPERT_INFORMATION_PANEL"
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(R.string.label_email_address, ""),
                                value = expert.email,
                                groupKey = "EXPERT_INFORMATION_PANEL"
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(R.string.label_mobile_number, ""),
                                value = expert.phoneNo,
                                groupKey = "EXPERT_INFORMATION_PANEL"
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(R.string.label_party_role, ""),
                                value = resourcesLoader.getStringOrDefault(R.string.value_column_expert, ""),
                                groupKey = "EXPERT_INFORMATION_PANEL"
                            )
                        )
                    } ?: listOf(),
                    isCompany = false
                )
            )
        }

        /**
         * Dispute type and category rows are always present once disputeDetail exists. Sector and
         * subject rows need their ids, while the other-subject and user-type rows need those
         * values. No disputeDetail gives an empty list.
         */
        fun toReviewFieldsDisputeInformationFields(
            data: DRCCombinedData,
            resourcesLoader: ResourcesLoader
        ): List<ApplicationField> = data.drcApplicationDetails?.disputeDetail?.let { disputeInformation ->
            val fileDisputeDetails = mutableListOf<ApplicationField>()
            fileDisputeDetails.add(
                TextField(
                    key = "DISPUTE_TYPE",
                    title = resourcesLoader.getString(R.string.label_dispute_type) ?: "",
                    value = disputeInformation.disputeTypeNameAr.ifArabic(resourcesLoader.isAr())
                        .then(disputeInformation.disputeTypeNameEn),
                    groupKey = "DISPUTE_INFO_PANEL"
                )
            )
            disputeInformation.disputeSectorId?.let {
                fileDisputeDetails.add(
                    TextField(
                        key = "DISPUTE_SECTOR",
                        title = resourcesLoader.getString(R.string.label_dispute_sector) ?: "",
                        value = disputeInformation.disputeSectorNameAr.ifArabic(resourcesLoader.isAr())
                            .then(disputeInformation.disputeSectorNameEn),
                        groupKey = "DISPUTE_INFO_PANEL"
                    )
                )
            }
            fileDisputeDetails.add(
                TextField(
                    key = "DISPUTE_CATEGORY",
                    title = resourcesLoader.getString(R.string.label_dispute_category) ?: "",
                    value = disputeInformation.disputeCategoryNameAr.ifArabic(resourcesLoader.isAr())
                        .then(disputeInformation.disputeCategoryNameEn),
                    groupKey = "DISPUTE_INFO_PANEL"
                )
            )
            disputeInformation.disputeSubjectId?.let {
                fileDisputeDetails.add(
                    TextField(
                        key = "DISPUTE_SUBJECT",
                        title = resourcesLoader.getString(R.string.label_dispute_subject) ?: "",
                        value = disputeInformation.disputeSubjectNameAr.ifArabic(resourcesLoader.isAr())
                            .then(disputeInformation.disputeSubjectNameEn),
                        groupKey = "DISPUTE_INFO_PANEL"
                    )
                )
            }
            if (disputeInformation.otherSubject != null) {
                fileDisputeDetails.add(
                    TextField(
                        key = "DISPUTE_SUBJECT_DESC",
                        title = resourcesLoader.getString(R.string.label_dispute_subject_other_desc) ?: "",
                        value = disputeInformation.otherSubject,
                        groupKey = "DISPUTE_INFO_PANEL"
                    )
                )
            }
            if (disputeInformation.disputeUserType != null) {
                fileDisputeDetails.add(
                    TextField(
                        key = "DISPUTE_USER_TYPE",
                        title = resourcesLoader.getString(R.string.label_party_role) ?: "",
                        value = disputeInformation.disputeUserTypeNameAr.ifArabic(resourcesLoader.isAr())
                            .then(disputeInformation.disputeUserTypeNameEn),
                        groupKey = "DISPUTE_INFO_PANEL"
                    )
                )
            }
            fileDisputeDetails.toList()
        } ?: listOf()

        /**
         * Always one field, even without a description, in which case the text is empty.
         */
        fun toReviewFieldsDisputeDescFields(data: DRCCombinedData): List<ApplicationField> =
            listOf(
                MultipleStyledTextField(
                    listOf(
                        StyledTextField(
                            text = data.drcApplicationDetails?.description ?: "",
                            textStyle = TextStyle.SEMI_BOLD
                        )
                    ),
                    "DISPUTE_DESCRIPTION_FIELD",
                    "DISPUTE_DESCRIPTION_PANEL",
                    showMoreLineCount = 5
                )
            )

        /**
         * Yields one non-editable claim field holding every converted demand. Null demands give no
         * field, while an empty demand list still gives a field with no items.
         */
        fun toReviewFieldsClaimsFields(data: DRCCombinedData): List<ApplicationField> =
            data.drcApplicationDetails?.let {
                it.demands?.map { addedClaimsField ->
                    addedClaimsField.toLocal()
                }?.let {
                    listOf(
                        AddClaimDemandField(
                            "CLAIM_DEMAND_FIELD",
                            false,
                            it,
                            "DEMANDS_PANEL",
                            false
                        )
                    )
                }
            } ?: listOf()

        /**
         * Shows only EXPERT_REVIEW_REPORT documents, and only for the expert-opinion type once the
         * progress status is COMPLETED. Since the status starts at UNKNOWN, the panel stays empty
         * until it is set.
         */
        fun toReviewFieldsExpertUploadedDocsFields(
            controller: DRCApplicationDetailsController,
            data: DRCCombinedData
        ): List<ApplicationField> =
            if (controller.selectedApplicationType == DRCExpertOpinion &&
                controller.applicationProgressStatus == ApplicationProgressStatus.COMPLETED
            ) {
                (data.documents.filter { document -> document.documentType == "EXPERT_REVIEW_REPORT" }).toApplicationFields(null, "EXPERT_APPLICATION_DOCUMENTS")
            } else {
                listOf()
            }

        fun toReviewFieldsExpertReport(
            data: DRCCombinedData,
            resourcesLoader: ResourcesLoader
        ): List<ApplicationField> = data.drcApplicationDetails?.let {
            // Only terms whose isExpert is exactly true are kept, and they are renumbered from 1.
            // Terms A (expert), B (not) and C (expert) become 1 A and 2 C. Non-null terms with no
            // expert entries still give a field with an empty list.
            it.disputeTerms?.filter { disputeTerm -> disputeTerm.isExpert == true }?.let { items ->
                listOf(
                    NumberedTextListField(
                        "",
                        false,
                        items.mapIndexed { index, party ->
                            NumberedTextItemData(party.id, index + 1, party.term.toString()) },
                        "EXPERT_WORK_PANEL",
                        false
                    )
                )
            }
        } ?: listOf()

        /**
         * Selected and manually added properties go into one field that cannot add or remove
         * units; each list defaults to empty when missing. No disputeProperties gives no field.
         */
        fun toReviewFieldsPropertiesFields(data: DRCCombinedData): List<ApplicationField> =
            data.drcApplicationDetails?.disputeProperties?.let {
                val addedProperties = it.properties?.map { property -> property.toLocal() }
                val addedPropertiesManually = it.manualProperties?.map { response ->
                    response.toLocal()
                }
                listOf(
                    SelectOrAddUnitsManuallyField(
                        "",
                        false,
                        "PROPERTY_DETAILS_PANEL",
                        addedProperties ?: listOf(),
                        addedPropertiesManually ?: listOf(),
                        canAddRemove = false
                    )
                )
            } ?: listOf()

        /**
         * Both rows come from the same sessionStartTime; nothing is shown when it is null.
         */
        fun toReviewFieldsSessionInformationFields(
            data: DRCCombinedData,
            resourcesLoader: ResourcesLoader
        ): List<ApplicationField> = data.drcApplicationDetails?.sessionStartTime?.let { sessionStartTime ->
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            // 12-hour clock with an AM/PM marker in US form, so 14:05 prints "02:05 PM", followed
            // by the time-zone label.
            val timeFormat = SimpleDateFormat("hh:mm a", Locale.US)
            listOf(
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.label_session_date, ""),
                    value = dateFormat.format(sessionStartTime),
                    groupKey = "SESSION_INFO_PANEL"
                ),
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.label_session_time, ""),
                    value = "${timeFormat.format(sessionStartTime)} ${resourcesLoader.getString(R.string.label_time_zone)}",
                    groupKey = "SESSION_INFO_PANEL"
                )
            )
        } ?: listOf()

        fun toReviewFieldsApplicationUploadedDocsFields(
            data: DRCCombinedData
        ): List<ApplicationField> {
            // The dispute type id 4 selects a separate whitelist of document types; any other id,
            // or a missing one, uses the property document set.
            val filter: Array<String> = if (data.drcApplicationDetails?.disputeDetail?.disputeTypeId == 4L) {
                arrayOf(
                    "CONTRACT",
                    "COMMUNICATIONS_AND_RECEIPTS",
                    "COMMUNICATIONS"
                )
            } else {
                arrayOf(
                    "CONTRACT",
                    "SITE_PLAN",
                    "PROPERTY_DIVISION_PROPOSAL",
                    "DETERMINATION_OF_HEIRS",
                    "DECREE_OF_ISTRIBUTION",
                    "DIVORCE_CASE_PROOF"
                )
            }
            // Covers every type in both whitelists, so sorting never sees a null key; for id 4 the
            // order is CONTRACT, COMMUNICATIONS_AND_RECEIPTS, then COMMUNICATIONS.
            val orderedMapOf = mapOf(
                "CONTRACT" to 0,
                "COMMUNICATIONS_AND_RECEIPTS" to 1,
                "SITE_PLAN" to 2,
                "PROPERTY_DIVISION_PROPOSAL" to 3,
                "DETERMINATION_OF_HEIRS" to 4,
                "DECREE_OF_ISTRIBUTION" to 5,
                "DIVORCE_CASE_PROOF" to 6,
                "COMMUNICATIONS" to 7
            )
            return (data.documents.filter { document ->
                    document.documentType in filter
                }.sortedBy { orderedMapOf[it.documentType] }).toApplicationFields(null, "PANEL_APPLICATION_DOCUMENTS")
        }
    }
}
