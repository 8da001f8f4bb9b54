/*
 * Drives the screens of a dispute expert-opinion application. It loads the case details once and
 * builds, for each workflow step, the panel groups and fields that the generic application screen
 * renders. Most user interactions are forwarded to DefaultApplicationController. loadInitData
 * caches applicationDetails, and filterAndFillFields reads it together with the party, property,
 * claim, work and report lists to build the review, accept-new-work and download-notification
 * steps, recording what it built in stepGroups and stepFields. Expert reports live in
 * expertReports: the add report screen returns a report through a saved-state key, an observer
 * merges it and pushes a renumbered list to the screen, and removal waits for a server request.
 * getSuccessStepData turns the same properties and parties into the summary shown after
 * submission.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import androidx.lifecycle.map
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import kotlinx.coroutines.coroutineScope
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.getExpertTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.getPaidByStringRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.liveData
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.getStyledTextsFrom
import ae.mitevel.dari.core.local.entity.NumberedTextItemData
import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.NumberedTextListField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.WebViewField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.drc.DRCPartyType
import ae.mitevel.dari.core.local.entity.drc.ExpertFeePaidBy
import ae.mitevel.dari.core.local.entity.drc.ExpertType
import ae.mitevel.dari.core.local.entity.drc.WorkTerm
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.remote.response.drc.DRCExpertOpinionWorkflow
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.DetachableObserver
import ae.mitevel.dari.core.utils.LiveDataResultError
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.filterIndices
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.getAll
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.flow.flatMapConcat

/**
 * Implements ApplicationController by delegation to DefaultApplicationController, so any member
 * not overridden here takes the default behaviour. Several overrides below only forward; a few
 * call the default but return their own value instead. savedStateHandle may be null, and then no
 * report observer is registered, so reports coming back from the add report screen are never
 * merged into expertReports.
 */
class RequestExpertOpinionController(
    private val resourcesLoader: ResourcesLoader,
    val drcRepo: DRCRepo,
    val propertyRepo: PropertyRepo,
    savedStateHandle: SavedStateHandle?,
    val userRepo: UserRepo
) : ApplicationController by DefaultApplicationController {

    override val shouldOverrideScreenTitle: Boolean = true

    /**
     * Cached case details, null until loadInitData succeeds. Once set, loadInitData returns
     * success at once without fetching again. Every review panel built from it falls back to an
     * empty list or empty text while it is null.
     */
    var applicationDetails: DRCApplicationDetails? = null

    /**
     * Fields of the most recent filterAndFillFields call, flattened across panels. The report
     * observer searches this list for the report list field. A report that returns before any step
     * containing that field was built reaches the screen only through the event, not through a
     * field object.
     */
    var stepFields: List<ApplicationField>? = null
    /**
     * Groups of the most recent filterAndFillFields call, replaced on every call, including the
     * empty result for unhandled steps.
     */
    var stepGroups: List<ApplicationFieldGroup>? = null

    /**
     * Case data read by the review panels and by the success summary. They start empty, so those
     * panels and summary lines show no entries until these lists are assigned.
     */
    var plaintiffs: List<DRCParty> = emptyList()
    var defendants: List<DRCParty> = emptyList()
    var disputeSelectedProperties: List<PropertyEntity> = emptyList()
    var disputeManualProperties: List<ManualPropertyData> = emptyList()
    var disputeClaimDemand: List<DrcClaim> = emptyList()
    /**
     * Work terms shown as one HTML block; list order decides the number in each term's heading.
     */
    var expertWorks: List<WorkTerm> = emptyList()
    /**
     * Reports added in this session, in display order. Position plus one is the number shown, so
     * removing a report renumbers those after it. The add report observer and the removal handler
     * change this list in place, and filterAndFillFields reads the same list through its state
     * alias.
     */
    val expertReports: ArrayList<WorkTerm> = arrayListOf()

    // Adds or replaces the report returned from the add report screen and refreshes the report list field
    private val addReportObserver: DetachableObserver<WorkTerm>? = savedStateHandle?.liveData(ADDED_REPORT_KEY) { term: WorkTerm ->
        val existingIndex = expertReports.indexOfFirst { it.id == term.id }
        // Matching by id makes an edited report replace its old entry at the same position, while
        // an unknown id is appended. With reports 7 and 9 listed, a returned report 9 keeps number
        // 2 and a new report 11 becomes number 3.
        if (existingIndex == -1) expertReports.add(term) else expertReports[existingIndex] = term
        // The whole list is rebuilt and renumbered on every return instead of patching one item,
        // so the numbers always run from 1 to the list size, matching what filterAndFillFields
        // produces.
        val reportData = expertReports.mapIndexed { index, workTerm ->
            NumberedTextItemData(workTerm.id, index + 1, workTerm.text)
        }
        // The new values are written into the field object built by filterAndFillFields, so a
        // later re-render of that step already holds them. The lookup yields null when no built
        // step held a NumberedTextListField under the report key, and the ?. then skips the
        // assignment.
        val reportField = stepFields?.firstOrNull {
            it.key == FIELD_EXPERT_REPORT && it is NumberedTextListField
        } as NumberedTextListField?
        reportField?.values = reportData
        // Tells the screen through the shared event callback. When no callback is set, the ?. call
        // skips it and only the field object, if found, is updated.
        DefaultApplicationController.sendApplicationEvent?.invoke(
            CreateApplicationEvent.NotifyMultipleFieldValueChanged(FIELD_EXPERT_REPORT, reportData)
        )
    }

    val propertySystemType: PropertySystemType = PropertySystemType.ELMS

    override fun onCleared(

    ) {
        // Stops the saved-state observer so that reports returned after the controller is cleared
        // no longer touch expertReports or the step fields. When no saved state was given, the
        // observer is null and nothing happens.
        addReportObserver?.detach()
    }

    /**
     * Builds its own panels for each step and returns groups paired with fields keyed by panel
     * key. The groups and userInput it receives are not read; fieldsGrouped is used only to pick
     * up already uploaded document fields. Any step other than the three handled yields empty
     * groups and fields. The result is also stored in stepGroups and stepFields before it is
     * returned.
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        userInput: Map<String, Any?>
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // getStep turns the key into a workflow step. Any value other than the three handled steps
        // falls through to the else branch.
        val step = DRCExpertOpinionWorkflow.Step.getStep(stepKey)
        // An alias of expertReports, not a copy, so the report fields built below list exactly the
        // reports held when this call runs.
        val state = expertReports
        val r = resourcesLoader
        return when (step) {
            DRCExpertOpinionWorkflow.Step.REVIEW -> {
                // The order of this list is the order of the panels. The claim demand title
                // carries the current claim count: three claims give the title followed by " (3)
                // ", trailing space included.
                val groups = mutableListOf(
                    ApplicationFieldGroup(
                        key = PANEL_EXPERT_DETAILS,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.expert_work_panel_details)
                    ),
                    ApplicationFieldGroup(
                        key = PANEL_EXPERT_INFORMATION,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.expert_work_panel_information)
                    ),
                    ApplicationFieldGroup(
                        key = PANEL_EXPERT_WORK,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.expert_work_panel_work)
                    ),
                    ApplicationFieldGroup(
                        key = PANEL_EXPERT_REPORT,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.expert_work_panel_report)
                    ),
                    ApplicationFieldGroup(
                        key = DISPUTE_DETAILS_PANEL_KEY,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.dispute_details_panel_title)
                    ),
                    ApplicationFieldGroup(
                        key = PANEL_PROPERTY_DETAILS,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.property_details)
                    ),
                    ApplicationFieldGroup(
                        key = PANEL_PLAINTIFF_INFORMATION,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.plaintiff_information)
                    ),
                    ApplicationFieldGroup(
                        key = PANEL_PLAINTIFF_LAW_FIRMS,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.plaintiff_law_firms)
                    ),
                    ApplicationFieldGroup(
                        key = PANEL_DEFENDANT_INFORMATION,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.defendant_information)
                    ),
                    ApplicationFieldGroup(
                        key = PANEL_DEFENDANT_LAW_FIRMS,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.defendant_law_firms)
                    ),
                    ApplicationFieldGroup(
                        key = PANEL_ADD_CLAIM_DEMAND,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.claim_demand_title) + " (${disputeClaimDemand.size}) "
                    ),
                    ApplicationFieldGroup(
                        key = PANEL_DISPUTE_DESC,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.dispute_description)
                    ),
                    ApplicationFieldGroup(
                        key = PANEL_PLAINTIFF_DOCUMENTS,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.plaintiff_documents)
                    ),
                    ApplicationFieldGroup(
                        key = PANEL_APPLICATION_DOCUMENTS,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.application_documents)
                    ),
                    ApplicationFieldGroup(
                        key = PANEL_EXPERT_DOCUMENTS,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.expert_work_panel_documents)
                    )
                )

                // Read once for the expert panels; the dispute detail panel below reads r.isAr
                // again for each row.
                val isAr = r.isAr
                // Each put stores one panel's field list under the same key as its group above.
                val fields = mutableMapOf<String, List<ApplicationField>>().apply {
                    // The expert detail rows need applicationDetails; while it is null this panel
                    // gets an empty list.
                    put(
                        PANEL_EXPERT_DETAILS,
                        applicationDetails?.let { details ->
                            mutableListOf<TextField>().apply {
                                // The stored expert type code goes through ExpertType.getType to a
                                // string resource. The fee payer row below maps its code the same
                                // way through ExpertFeePaidBy.
                                add(
                                    TextField(
                                        key = "",
                                        title = r.getString(R.string.expert_name)
                                            .orEmpty(),
                                        value = r.getStringOrDefault(
                                            ExpertType.getType(details.expertType).getExpertTypeStringRes()
                                        ),
                                        groupKey = EXPERT_DETAILS_PANEL
                                    )
                                )
                                add(
                                    TextField(
                                        key = "",
                                        title = r.getString(R.string.who_pays_the_fee)
                                            .orEmpty(),
                                        value = r.getStringOrDefault(
                                            ExpertFeePaidBy.getType(details.expertFeePaidByType).getPaidByStringRes()
                                        ),
                                        groupKey = EXPERT_DETAILS_PANEL
                                    )
                                )
                                // The total fee is shown as the details hold it, with no
                                // formatting applied here.
                                add(
                                    TextField(
                                        key = "",
                                        title = r.getString(R.string.total_expert_fee)
                                            .orEmpty(),
                                        value = details.totalExpertFee,
                                        groupKey = EXPERT_DETAILS_PANEL
                                    )
                                )
                                add(
                                    TextField(
                                        key = "",
                                        title = r.getString(R.string.total_additional_expert_fee)
                                            .orEmpty(),
                                        value = "",
                                        groupKey = EXPERT_DETAILS_PANEL
                                    )
                                )
                            }.toList()
                        } ?: emptyList()
                    )

                    // A single ownership card for the expert. With no expert in the details, the
                    // card keeps a null-based name and an empty detail list.
                    put(
                        PANEL_EXPERT_INFORMATION,
                        listOf(
                            OwnerShipField(
                                ownerName = applicationDetails?.expert?.nameAr.ifArabic(isAr) then applicationDetails?.expert?.nameEn,
                                ownerOrder = r.getStringOrDefault(R.string.expert_information),
                                isCompany = false,
                                ownerDetails = applicationDetails?.expert?.let { expert ->
                                    mutableListOf<TextField>().apply {
                                        // EID, nationality, email and phone come straight from the
                                        // expert record, with nationality in the current language.
                                        add(
                                            TextField(
                                                key = "",
                                                title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.eid),
                                                value = expert.eid,
                                                groupKey = PANEL_EXPERT_INFORMATION
                                            )
                                        )
                                        add(
                                            TextField(
                                                key = "",
                                                title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.nationality),
                                                value = expert.nationalityAr.ifArabic(isAr) then expert.nationalityEn,
                                                groupKey = PANEL_EXPERT_INFORMATION
                                            )
                                        )
                                        add(
                                            TextField(
                                                key = "",
                                                title = r.getStringOrDefault(R.string.email),
                                                value = expert.email,
                                                groupKey = PANEL_EXPERT_INFORMATION
                                            )
                                        )
                                        add(
                                            TextField(
                                                key = "",
                                                title = r.getStringOrDefault(R.string.tenancy_contract_phone_number),
                                                value = expert.phoneNo,
                                                groupKey = PANEL_EXPERT_INFORMATION
                                            )
                                        )
                                        // This row always shows the individual label rather than
                                        // reading a type from the expert record, consistent with
                                        // isCompany false on the card.
                                        add(
                                            TextField(
                                                key = "",
                                                title = r.getStringOrDefault(R.string.property_user_type),
                                                value = r.getStringOrDefault(ae.mitevel.dari.core.R.string.individual),
                                                groupKey = PANEL_EXPERT_INFORMATION
                                            )
                                        )
                                    }.toList()
                                } ?: emptyList(),
                                groupKey = PANEL_EXPERT_INFORMATION
                            )
                        )
                    )

                    // In review the work terms are shown read-only as one web view field.
                    put(
                        PANEL_EXPERT_WORK,
                        mutableListOf<ApplicationField>().apply {
                            // Each term becomes an h2 heading with its number, followed by its
                            // text, and the terms are joined with </br>. Terms a and b give
                            // "<h2>T1</h2> a</br><h2>T2</h2> b", where T1 and T2 are
                            // work_term_number filled with "1" and "2". No terms give an empty
                            // string.
                            add(
                                WebViewField(
                                    htmlText = expertWorks.mapIndexed { index, work ->
                                        "<h2>${
                                            r.getString(
                                                ae.mitevel.dari.core.R.string.work_term_number,
                                                (index + 1).toString()
                                            ).orEmpty()
                                        }</h2> ${work.text}"
                                    }.joinToString(separator = "</br>"),
                                    key = "",
                                    groupKey = FIELD_EXPERT_WORK
                                )
                            )
                        }
                    )

                    put(
                        PANEL_EXPERT_REPORT,
                        mutableListOf<ApplicationField>().apply {
                            // Uses the same id, one-based number and text as the observer, so an
                            // observer update and a rebuild of this step agree. Entries can be
                            // edited or removed here, but the panel is not mandatory on this step,
                            // unlike in ACCEPT_NEW_WORK.
                            add(
                                NumberedTextListField(
                                    key = FIELD_EXPERT_REPORT,
                                    canEditRemove = true,
                                    values = state.mapIndexed { index, workTerm ->
                                        NumberedTextItemData(workTerm.id, index + 1, workTerm.text)
                                    },
                                    groupKey = PANEL_EXPERT_REPORT,
                                    isMandatory = false,
                                    addMoreText = r.getStringOrDefault(ae.mitevel.dari.core.R.string.add_report))
                            )
                        }
                    )

                    // Type and category rows are always present once disputeDetail exists. Sector
                    // and subject rows appear only when their id is non-null, and the user type
                    // row only when disputeUserType is non-null. Without disputeDetail the panel
                    // is empty.
                    put(
                        DISPUTE_DETAILS_PANEL_KEY,
                        applicationDetails?.disputeDetail?.let { disputeDetail ->
                            mutableListOf<TextField>().apply {
                                add(
                                    TextField(
                                        key = FIELD_DISPUTE_TYPE,
                                        title = r.getString(R.string.dispute_type).orEmpty(),
                                        value = disputeDetail.disputeTypeNameAr.ifArabic(r.isAr) then disputeDetail.disputeTypeNameEn,
                                        groupKey = DISPUTE_INFO_PANEL
                                    )
                                )
                                if (disputeDetail.disputeSectorId != null) {
                                    add(
                                        TextField(
                                            key = FIELD_DISPUTE_SECTOR,
                                            title = r.getString(R.string.dispute_sector).orEmpty(),
                                            value = disputeDetail.disputeSectorNameAr.ifArabic(r.isAr) then disputeDetail.disputeSectorNameEn,
                                            groupKey = DISPUTE_INFO_PANEL
                                        )
                                    )
                                }
                                add(
                                    TextField(
                                        key = FIELD_DISPUTE_CATEGORY,
                                        title = r.getString(R.string.dispute_category).orEmpty(),
                                        value = disputeDetail.disputeCategoryNameAr.ifArabic(r.isAr) then disputeDetail.disputeCategoryNameEn,
                                        groupKey = DISPUTE_INFO_PANEL
                                    )
                                )
                                if (disputeDetail.disputeSubjectId != null) {
                                    add(
                                        TextField(
                                            key = FIELD_DISPUTE_SUBJECT,
                                            title = r.getString(R.string.dispute_subject).orEmpty(),
                                            value = disputeDetail.disputeSubjectNameAr.ifArabic(r.isAr) then disputeDetail.disputeSubjectNameEn,
                                            groupKey = DISPUTE_INFO_PANEL
                                        )
                                    )
                                }
                                if (disputeDetail.disputeUserType != null) {
                                    add(
                                        TextField(
                                            key = FIELD_DISPUTE_USER_TYPE,
                                            title = r.getString(R.string.property_user_type)
                                                .orEmpty(),
                                            value = disputeDetail.disputeUserTypeNameAr.ifArabic(r.isAr) then disputeDetail.disputeUserTypeNameEn,
                                            groupKey = DISPUTE_INFO_PANEL
                                        )
                                    )
                                }
                            }.toList()
                        } ?: emptyList()
                    )

                    // Selected units and manually added properties share one field, and
                    // canAddRemove false keeps this step from changing either list.
                    put(
                        PANEL_PROPERTY_DETAILS,
                        listOf(
                            SelectOrAddUnitsManuallyField(
                                key = "",
                                isMandatory = false,
                                groupKey = PANEL_PROPERTY_DETAILS,
                                selectedProperties = disputeSelectedProperties,
                                addedProperties = disputeManualProperties,
                                canAddRemove = false
                            )
                        )
                    )

                    // labelNo true picks plaintiff wording for both the order label and the type
                    // row title; the defendant panel below passes false.
                    put(
                        PANEL_PLAINTIFF_INFORMATION,
                        getPartyReviewFields(
                            groupKey = PANEL_PLAINTIFF_INFORMATION,
                            parties = plaintiffs,
                            labelNo = true
                        )
                    )

                    put(
                        PANEL_DEFENDANT_INFORMATION,
                        getPartyReviewFields(
                            groupKey = PANEL_DEFENDANT_INFORMATION,
                            parties = defendants,
                            labelNo = false
                        )
                    )

                    // A read-only list of the claims, whose count also appears in this panel's
                    // group title.
                    put(
                        PANEL_ADD_CLAIM_DEMAND,
                        listOf(
                            AddClaimDemandField(
                                key = FIELD_ADD_CLAIM_DEMAND,
                                isMandatory = false,
                                values = disputeClaimDemand,
                                groupKey = PANEL_ADD_CLAIM_DEMAND,
                                canAddRemove = false
                            )
                        )
                    )

                    // The description is one semi-bold text, and a missing description shows an
                    // empty string.
                    put(
                        PANEL_DISPUTE_DESC,
                        listOf(
                            MultipleStyledTextField(
                                texts = listOf(
                                    StyledTextField(
                                        text = applicationDetails?.description.orEmpty(),
                                        textStyle = TextStyle.SEMI_BOLD
                                    )
                                ), key = FIELD_DISPUTE_DESC, groupKey = PANEL_DISPUTE_DESC)
                        )
                    )

                    // Takes the uploaded document fields already present anywhere in fieldsGrouped
                    // under the expert review report key.
                    put(
                        PANEL_EXPERT_DOCUMENTS,
                        fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()
                            .filter { it.key == FIELD_EXPERT_REVIEW_REPORT }
                            .map {
                                // Assigning groupKey changes the same object held in
                                // fieldsGrouped, not a copy. The DOWNLOAD_NOTIFICATION step does
                                // the same with the same key, so these objects carry whichever
                                // group key was set last.
                                it.groupKey = PANEL_EXPERT_DOCUMENTS
                                it
                            }
                    )

                    // Only when the flag is exactly true. Null counts as false, and then the
                    // plaintiff documents panel gets no entry in the map at all.
                    if (applicationDetails?.showPlaintiffsDocs == true) {
                        val isArabic = r.isAr
                        // Every uploaded document field across all panels; each plaintiff's share
                        // is filtered out of it below.
                        val field =
                            fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()
                        // Fixed order of one party's documents. sortedBy places keys missing from
                        // this map first, because their null position compares lower, and the
                        // stable sort keeps their original order. An unlisted key X gives X, then
                        // the three listed keys in map order.
                        val orderedList = mapOf(
                            PLAINTIFF_USER_OR_COMPANY to 0,
                            PLAINTIFF_LICENSE_STATEMENT to 1,
                            PLAINTIFF_MOMENTUM_DOCUMENT to 2
                        )
                        put(
                            PANEL_PLAINTIFF_DOCUMENTS,
                            plaintiffs.mapIndexed { index, party ->
                                val userId = party.userId ?: party.companyId
                                // A document field may list several parties; it is kept for each
                                // party whose id appears in its partyIds.
                                val documentFields = field.filter {
                                    it.partyIds.contains(userId)
                                }.sortedBy { orderedList[it.key] }
                                    .map {
                                        // The positions of this party in partyIds select the
                                        // matching docNames and subKey entries, so those lists are
                                        // read as running parallel to partyIds. Each party's copy
                                        // carries only its own entries and the plaintiff documents
                                        // group key.
                                        val indices = it.partyIds.filterIndices { partyId -> partyId == userId }
                                        it.copyDocField(
                                            groupKey = PANEL_PLAINTIFF_DOCUMENTS,
                                            docNames = it.docNames.getAll(indices),
                                            subKey = it.subKey.getAll(indices)
                                        )
                                    }

                                // The heading formats document_for with the party's name in the
                                // current language.
                                val title = r.getString(
                                    ae.mitevel.dari.core.R.string.document_for,
                                    party.nameAr.ifArabic(isArabic) then party.nameEn
                                )
                                // A heading-only styled field that opens each party's block,
                                // styled with the midnight colour, 16sp size and semi-bold.
                                val docField = MultipleStyledTextField(
                                    texts = listOf(
                                        StyledTextField(
                                            text = title.orEmpty(),
                                            color = R.color.colorMidnightExpress,
                                            textSize = R.dimen.sp16,
                                            textStyle = TextStyle.SEMI_BOLD
                                        )
                                    ),
                                    key = "",
                                    groupKey = PANEL_PLAINTIFF_DOCUMENTS
                                )
                                // The heading is added before the party's own documents. Every
                                // party except the last also gets a spacer, a line and a spacer,
                                // so three plaintiffs give two divider blocks and the panel never
                                // ends with a divider.
                                if (index == plaintiffs.size - 1) {
                                    listOf<ApplicationField>(docField) + documentFields
                                } else listOf<ApplicationField>(docField) + documentFields + listOf(
                                    SpaceDividerField(groupKey = PANEL_PLAINTIFF_DOCUMENTS, dividerHeight = R.dimen.dp24),
                                    LineDividerField(
                                        groupKey = PANEL_PLAINTIFF_DOCUMENTS,
                                        marginStartEnd = R.dimen.dp16
                                    ),
                                    SpaceDividerField(groupKey = PANEL_PLAINTIFF_DOCUMENTS, dividerHeight = R.dimen.dp24)
                                )
                            }.flatten()
                        )
                    }

                    // Application document order. Unlike the plaintiff list, fields are filtered
                    // to these keys first, so the sort never meets a null position.
                    val orderedList = mapOf(
                        POA_DOCUMENT to 0,
                        EVIDENCES_DOCUMENT to 1,
                        APPLICATION_OTHER to 2
                    )
                    put(
                        PANEL_APPLICATION_DOCUMENTS,
                        fieldsGrouped.values.flatten()
                            .filterIsInstance<UploadedDocumentField>().filter {
                                it.key in orderedList.keys
                            }.sortedBy { orderedList[it.key] }
                            .map {
                                // As with the expert documents, groupKey is changed on the
                                // original field objects from fieldsGrouped.
                                it.groupKey = PANEL_APPLICATION_DOCUMENTS
                                it
                            }
                    )
                }

                // The map may hold fewer panels than the groups list, for example no plaintiff
                // documents when the flag is not true.
                groups to fields
            }

            // The step where the expert writes the report: the work terms are read-only, and the
            // report panel and list are mandatory.
            DRCExpertOpinionWorkflow.Step.ACCEPT_NEW_WORK -> {
                val groups = mutableListOf(
                    ApplicationFieldGroup(
                        key = PANEL_EXPERT_WORK,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.expert_work_panel_work),
                        isMandatory = false
                    ),
                    ApplicationFieldGroup(
                        key = PANEL_EXPERT_REPORT,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.expert_work_panel_report),
                        isMandatory = true
                    )
                )
                val fields = mutableMapOf<String, List<ApplicationField>>().apply {
                    // The same HTML as in review, but keyed FIELD_EXPERT_WORK and grouped under
                    // the work panel.
                    put(
                        PANEL_EXPERT_WORK,
                        listOf(
                            WebViewField(
                                htmlText = expertWorks.mapIndexed { index, work ->
                                    "<h2>${
                                        r.getString(
                                            ae.mitevel.dari.core.R.string.work_term_number,
                                            (index + 1).toString()
                                        ).orEmpty()
                                    }</h2> ${work.text}"
                                }.joinToString(separator = "</br>"),
                                key = FIELD_EXPERT_WORK,
                                groupKey = PANEL_EXPERT_WORK
                            )
                        )
                    )
                    // The numbering is the same as in review. A null report text is shown as an
                    // empty string here, and the add button uses the hint text rather than the
                    // review label.
                    put(
                        PANEL_EXPERT_REPORT,
                        listOf(
                            NumberedTextListField(
                                key = FIELD_EXPERT_REPORT,
                                canEditRemove = true,
                                values = state.mapIndexed { index, workTerm ->
                                    NumberedTextItemData(workTerm.id, index + 1, workTerm.text.orEmpty())
                                },
                                groupKey = PANEL_EXPERT_REPORT,
                                isMandatory = true,
                                addMoreText = r.getStringOrDefault(ae.mitevel.dari.core.R.string.add_report_hint)
                            )
                        )
                    )
                }

                groups to fields

            }

            // The upload step for the expert's review report: one upload field followed by any
            // files already uploaded under the same key.
            DRCExpertOpinionWorkflow.Step.DOWNLOAD_NOTIFICATION -> {
                val folderKeys = arrayOf(FIELD_EXPERT_REVIEW_REPORT)
                // Only fields whose key is in folderKeys are taken, and groupKey is moved to the
                // expert documents panel on the original objects.
                val expertDocuments = fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>().filter {
                    it.key in folderKeys
                }.map {
                    it.groupKey = PANEL_EXPERT_DOCUMENTS
                    it
                }
                val groups = mutableListOf(
                    ApplicationFieldGroup(
                        key = PANEL_EXPERT_DOCUMENTS,
                        title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.documents),
                        isMandatory = false
                    )
                )
                // groupBy keeps keys in first-seen order and each group's items in list order, and
                // flatten joins them again. Every field here has the review report key, so the
                // upload field stays first and the uploaded files follow in their fieldsGrouped
                // order.
                val fields = mapOf<String, List<ApplicationField>>(
                    PANEL_EXPERT_DOCUMENTS to (
                            listOf(
                                DocumentUploadField(
                                    key = FIELD_EXPERT_REVIEW_REPORT,
                                    title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.expert_upload_report_attachment),
                                    groupKey = PANEL_EXPERT_DOCUMENTS,
                                    isMandatory = false
                                )
                            ) + expertDocuments).groupBy { it.key }.values.flatten()
                )
                groups to fields
            }

            else -> {
                // Unhandled steps produce nothing, and the also block below still replaces
                // stepGroups and stepFields with these empty values.
                emptyList<ApplicationFieldGroup>() to emptyMap<String, List<ApplicationField>>()
            }
        }.also {
            // Runs after every branch, so the report observer always searches the fields of the
            // step built last.
            stepGroups = it.first
            stepFields = it.second.values.flatten()
        }
    }

    /**
     * Builds one ownership card per party with five detail rows, and adds a 16dp spacer and a line
     * between consecutive parties. Two parties give card, spacer, line, card; one party gives a
     * single card; no parties give an empty list.
     */
    private fun getPartyReviewFields(
        groupKey: String,
        parties: List<DRCParty>,
        labelNo: Boolean
    ): ArrayList<ApplicationField> {
        val r = resourcesLoader
        val isAr = r.isAr

        return arrayListOf<ApplicationField>().apply {
            // The order label is formatted with the one-based position, so the first party gets
            // "1".
            parties.forEachIndexed { index, party ->
                add(
                    OwnerShipField(
                        ownerName = party.nameAr.ifArabic(isAr) then party.nameEn,
                        ownerOrder = r.getString(
                            if (labelNo) ae.mitevel.dari.core.R.string.plaintiff
                            else ae.mitevel.dari.core.R.string.defendant,
                            (index + 1).toString()
                        ).orEmpty(),
                        isCompany = party.isCompany,
                        ownerDetails = listOf(
                            TextField(
                                key = "",
                                groupKey = groupKey,
                                title = r.getStringOrDefault(
                                    if (party.isCompany) ae.mitevel.dari.core.R.string.drcs_license_number
                                    else ae.mitevel.dari.core.R.string.eid
                                ),
                                value = if (party.isCompany) party.licenseNumber else party.eid
                            ),
                            TextField(
                                key = "",
                                groupKey = groupKey,
                                title = r.getStringOrDefault(ae.mitevel.dari.core.R.string.nationality),
                                value = party.nationalityAr.ifArabic(isAr) then party.nationalityEn
                            ),
                            TextField(
                                key = "",
                                groupKey = groupKey,
                                title = r.getStringOrDefault(R.string.email),
                                value = party.email
                            ),
                            TextField(
                                key = "",
                                groupKey = groupKey,
                                title = r.getStringOrDefault(R.string.tenancy_contract_phone_number),
                                value = party.phoneNo
                            ),
                            TextField(
                                key = "",
                                groupKey = groupKey,
                                title = r.getStringOrDefault(
                                    if (labelNo) ae.mitevel.dari.core.R.string.plaintiff_type
                                    else ae.mitevel.dari.core.R.string.defendant_type
                                ),
                                value = r.getStringOrDefault(
                                    when (DRCPartyType.getType(party.partyType)) {
                                        // Any party type that getType does not turn into COMPANY
                                        // is shown as individual. The identity row above follows
                                        // isCompany, while this row follows partyType, so the two
                                        // rows are read from separate fields.
                                        DRCPartyType.COMPANY -> ae.mitevel.dari.core.R.string.company
                                        else -> ae.mitevel.dari.core.R.string.individual
                                    }
                                )
                            )
                        ),
                        groupKey = groupKey
                    )
                )
                // No divider follows the last party.
                if (index < parties.size - 1) {
                    add(SpaceDividerField(groupKey = groupKey, dividerHeight = R.dimen.dp16))
                    add(LineDividerField(groupKey = groupKey))
                }
            }
        }
    }

    /**
     * usersInput is not read. The checkout runs CheckoutApplication on this controller inside a
     * flow, exposed as LiveData.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>
    ): LiveData<out Result<*>> {
        return flowOF { CheckoutApplication(this)() }.asLiveData()
    }

    /**
     * Both fetchFieldData overloads hand the call straight to the default controller and return
     * its LiveData unchanged.
     */
    override fun fetchFieldData(
        field: ApplicationField,
        list: List<ApplicationField>,
        userInput: Map<String, Any?>,
        applicationId: String
    ): MutableLiveData<Result<List<Any>?>> {
        return DefaultApplicationController.fetchFieldData(
            field,
            list,
            userInput,
            applicationId
        )
    }

    override fun fetchFieldData(
        field: ApplicationField,
        filter: Map<String, List<ApplicationField>>,
        userInput: Map<String, Any?>,
        applicationId: String
    ): MutableLiveData<Result<Map<String, List<ApplicationField>>>> {
        return DefaultApplicationController.fetchFieldData(
            field,
            filter,
            userInput,
            applicationId
        )
    }

    override val isShowSuccessOnly: Boolean = false

    /**
     * liveData and action are not read. A null or -1 id returns the error LiveData without any
     * request. A cached applicationDetails returns the success LiveData. Otherwise the details are
     * fetched, passed through ApplicationDetailsFlow, and cached when the result succeeds.
     */
    override fun loadInitData(
        applicationId: Long?,
        liveData: MutableLiveData<CreateApplicationEvent>,
        action: String?
    ): LiveData<Result<Any>> {
        @Suppress("UNCHECKED_CAST")
        return when {
            // -1 is treated the same as a missing id.
            applicationId == null || applicationId == -1L -> LiveDataResultError
            // The cache is not keyed by id. Once details are set, any id other than null or -1
            // returns success here without a request.
            applicationDetails != null -> LiveDataResultSuccess
            else ->
                flowOF { drcRepo.getApplicationDetails(applicationId) }
                    .flatMapConcat { result -> ApplicationDetailsFlow(this)(result) }
                    .asLiveData()
                    .doOnSuccess { details: Pair<DRCApplicationDetails, List<PropertyEntity>> ->
                        applicationDetails = details.first
                    }
                    .map { result -> result }
        } as LiveData<Result<Any>>
    }

    override val applicationType: ApplicationType
        get() = DRCExpertOpinion

    /**
     * Only taps on a NumberedTextListField react. A Long id that matches a report opens the add
     * report screen on that report for editing. A null, non-Long or unknown id opens it with no
     * report. The result comes back under ADDED_REPORT_KEY to the observer above.
     */
    override fun onAddToInputField(
        field: ApplicationField,
        id: Any?,
        userInput: Map<String, Any?>,
        liveData: MutableLiveData<CreateApplicationEvent>,
        workflowType: String
    ) {
        when (field) {
            is NumberedTextListField -> {
                liveData.value =
                    CreateApplicationEvent.OpenAddReport(
                        applicationId = drcRepo.applicationId,
                        report = (id as? Long?)?.let { id ->
                            expertReports.find { it.id == id }
                        }
                    )
            }
        }
    }

    /**
     * Button clicks are handled entirely by the default controller.
     */
    override fun onButtonClick(
        field: ApplicationField,
        list: List<ApplicationField>,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>
    ) {
        return DefaultApplicationController.onButtonClick(field, list, userInput, mediator)
    }

    /**
     * Runs the default handling but always returns an empty list, whatever the default would
     * return.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        userInput: Map<String, Any?>,
        applicationId: String?
    ): List<String> {
        DefaultApplicationController.onFieldValueChanged(
            field,
            fieldsGrouped,
            validationMap,
            userInput,
            applicationId
        )
        return emptyList()
    }

    /**
     * Runs the default refresh, ignores its result and returns the input map as the refreshed
     * fields.
     */
    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        userInput: Map<String, Any?>
    ): Map<String, List<ApplicationField>>? {
        DefaultApplicationController.onFieldValueChangedRefresh(field, fieldsGrouped, userInput)
        return fieldsGrouped
    }

    /**
     * Loading more data and choosing multiple options are left entirely to the default controller.
     */
    override fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        liveData: MutableLiveData<CreateApplicationViewState>
    ) {
        return DefaultApplicationController.onLoadMoreData(
            field,
            userInput,
            mediator,
            liveData
        )
    }

    override fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        liveData: MutableLiveData<CreateApplicationViewState>
    ) {
        return DefaultApplicationController.onMultipleOptionSelected(
            field,
            userInput,
            mediator,
            liveData
        )
    }

    /**
     * Removal by list index goes to the default controller; expert reports are removed through the
     * id-based overload below.
     */
    override fun onRemoveFromInputField(
        field: ApplicationField,
        listIndex: Int,
        userInput: Map<String, Any?>,
        liveData: MutableLiveData<CreateApplicationEvent>
    ) {
        DefaultApplicationController.onRemoveFromInputField(field, listIndex, userInput, liveData)
    }

    /**
     * Only the expert report field is handled; for any other key the call does nothing.
     */
    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        id: Any?,
        applicationId: String,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        liveData: MutableLiveData<CreateApplicationViewState>,
        showRemovingConfirmation: Boolean,
        callback: () -> Unit
    ) {
        when (field.key) {
            FIELD_EXPERT_REPORT -> {
                // A non-Long id ends the call with no event and no request.
                val itemId = id as? Long ?: return
                // With showRemovingConfirmation true, only the confirmation event is emitted,
                // carrying the field, the id and the report delete texts, and nothing is deleted.
                // The delete request runs only on a call with it false.
                if (showRemovingConfirmation) {
                    mediator.value = CreateApplicationEvent.ShowRemoveConfirmation(field, id, resourcesLoader.getStringOrDefault(R.string.delete_expert_report_message), resourcesLoader.getStringOrDefault(R.string.delete_expert_report_title))
                } else {
                    // The request is a LiveData over a flow, so it starts collecting when it gains
                    // an active observer, which the mediator source added below provides.
                    val request = flowOF { removeExpertReportRequest(itemId) }.asLiveData() as LiveData<Result<*>>
                    // Once the server deleted it, the report leaves expertReports and the listed
                    // field (renumbered); a failed delete leaves the list as it was.
                    val removal = ExpertReportRemovalHandler(mediator as MediatorLiveData<Result<*>>, request, this, field, liveData, itemId)
                    // Each result emitted by the request is passed to the removal handler.
                    mediator.addSource(request) { result -> removal(result) }

                }
            }
        }
    }

    /**
     * Removing data from a multiple-input field is left entirely to the default controller.
     */
    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        listIndex: Int,
        data: Any?,
        applicationId: String,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>
    ): LiveData<Result<Boolean>> {
        return DefaultApplicationController.removeDataFromField(
            field,
            listIndex,
            data,
            applicationId,
            userInput,
            validationMap
        )
    }

    override fun showFieldDetails(
        field: ApplicationField,
        value: Any?,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        liveData: MutableLiveData<CreateApplicationViewState>
    ) {
        DefaultApplicationController.showFieldDetails(
            field,
            value,
            userInput,
            mediator,
            liveData
        )
    }

    /**
     * Runs the default check but always returns false, for any step, input or status.
     */
    override fun showStepConfirmation(
        nextStepKey: String,
        userInput: Map<String, Any?>,
        status: ApplicationProgressStatus
    ): Boolean {
        DefaultApplicationController.showStepConfirmation(nextStepKey, userInput, status)
        return false
    }

    /**
     * Returns LiveDataResultSuccess for every step; fields, userInput and validationMap are not
     * read.
     */
    override fun submitApplicationStepForm(
        step: String,
        fields: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>
    ): LiveData<Result<Any>> {
        DRCExpertOpinionWorkflow.Step.getStep(step)
        @Suppress("UNCHECKED_CAST")
        return LiveDataResultSuccess as LiveData<Result<Any>>
    }

    override fun showSubmitStepConfirmation(
        nextStepKey: String,
        userInput: Map<String, Any?>
    ) {
        DefaultApplicationController.showSubmitStepConfirmation(nextStepKey, userInput)
    }

    /**
     * data is not read; the summary comes from this controller's lists and drcRepo's application
     * number.
     */
    override fun getSuccessStepData(
        data: List<ApplicationField>
    ): ApplicationSuccessData {
        val isAr = resourcesLoader.isAr
        // Selected units take precedence, and manual addresses are used only when no unit is
        // selected. Each unit becomes building, community and unit number joined by ", ", one unit per
        // line.
        val propertiesNames = disputeSelectedProperties.ifEmpty { null }?.joinToString(separator = "\n") { property ->
            listOf(
                property.buildingNameAr.ifArabic(isAr) then property.buildingNameEn,
                property.communityNameAr.ifArabic(isAr) then property.communityNameEn,
                property.unitNumber.orEmpty()
            ).joinToString()
        } ?: run {
            // Each manual address is its full address, a comma, a line break and " F" followed by
            // the entrance number. Address "X" with entrance 12 gives "X,\n F12".
            disputeManualProperties.joinToString(separator = "\n") {
                "${it.fullAddress.orEmpty()},\n F${it.entranceNumber.orEmpty()}"
            }
        }
        // Each party becomes its current-language name, then ", \n ", then its licence number, and
        // a missing value shows as empty. Name A with licence 55 gives "A, \n 55". Defendants
        // below use the same format.
        val plaintiffNames = plaintiffs.joinToString(separator = "\n") {
            val fullName = if (isAr) it.nameAr else it.nameEn
            "${fullName.orEmpty()}, \n ${it.licenseNumber.orEmpty()}"
        }
        val defendantNames = defendants.joinToString(separator = "\n") {
            val fullName = if (isAr) it.nameAr else it.nameEn
            "${fullName.orEmpty()}, \n ${it.licenseNumber.orEmpty()}"
        }
        // Four summary entries in fixed order: dispute id, properties, plaintiffs and defendants.
        // Each label string is combined with its value through getStyledTextsFrom.
        val successList = listOf(
            SuccessMultipleStyledTextField(
                texts = resourcesLoader.getStringOrDefault(R.string.your_dispute_id)
                    .getStyledTextsFrom(drcRepo.applicationNumber.orEmpty()),
                key = ""
            ),
            SuccessMultipleStyledTextField(
                texts = resourcesLoader.getStringOrDefault(R.string.dispute_property)
                    .getStyledTextsFrom(propertiesNames),
                key = ""
            ),
            SuccessMultipleStyledTextField(
                texts = resourcesLoader.getStringOrDefault(R.string.dispute_plaintiffs)
                    .getStyledTextsFrom(plaintiffNames),
                key = ""
            ),
            SuccessMultipleStyledTextField(
                texts = resourcesLoader.getStringOrDefault(R.string.dispute_defendants)
                    .getStyledTextsFrom(defendantNames),
                key = ""
            )
        )
        return ApplicationSuccessData(
            title = resourcesLoader.getStringOrDefault(R.string.application_submitted_successfully),
            description = resourcesLoader.getStringOrDefault(R.string.application_submitted_successfully),
            hint = resourcesLoader.getStringOrDefault(ae.mitevel.dari.core.R.string.estimated_application_review_time),
            summeryFields = successList,
        )
    }

    /**
     * Upload requests are built entirely by the default controller.
     */
    override fun getUploadDocumentsRequests(
        stepKey: String,
        groups: List<DocumentUploadField>,
        fieldsGroups: Map<String, List<Any?>>,
        userInput: Map<String, Any?>
    ): List<UploadDocumentRequest> {
        return DefaultApplicationController.getUploadDocumentsRequests(
            stepKey,
            groups,
            fieldsGroups,
            userInput
        )
    }

    override val showContractPreview: Boolean = false

    /**
     * The last step index gets the submit label and every other index the save and continue label.
     * With three steps, index 2 shows submit and indexes 0 and 1 show save. The loader passed in
     * is used, not the controller's own.
     */
    override fun getStepCTAText(
        steps: List<String?>,
        index: Int,
        resourcesLoader: ResourcesLoader
    ): String {
        return resourcesLoader.getStringOrDefault(if (index == steps.size - 1) R.string.submit_case else R.string.save_and_continue)
    }

    override fun doActionBeforeCheckout(

    ) {
    }

    /**
     * Analytics data comes from drcRepo by step alone; the field and input maps are not read.
     */
    override fun getStepDataAnalytics(
        step: String,
        applicationFieldsGroup: Map<String, List<Any?>>,
        userInput: Map<String, Any?>
    ): Any? {
        return drcRepo.getStepDataAnalytics(step = step)
    }

    /** The dispute's properties, loaded by plot id (those that fail to load are left out). */
    internal suspend fun getPropertyDetailsMerged(propertyIds: List<Long>): List<PropertyEntity> =
        coroutineScope { loadMergedPropertyDetails(this@RequestExpertOpinionController, propertyIds) }

    /**
     * Key strings shared between the groups, fields, saved state and incoming field data.
     * Constants compared with incoming fields, namely the review report, plaintiff document and
     * application document keys, must equal the key strings those fields carry.
     */
    companion object {
        const val PANEL_EXPERT_DETAILS = "PANEL_EXPERT_DETAILS"
        const val EXPERT_DETAILS_PANEL = "EXPERT_DETAILS_PANEL"
        const val PANEL_EXPERT_INFORMATION = "PANEL_EXPERT_INFORMATION"
        const val PANEL_EXPERT_WORK = "PANEL_EXPERT_WORK"
        const val PANEL_EXPERT_DOCUMENTS = "PANEL_EXPERT_DOCUMENTS"
        const val FIELD_EXPERT_WORK = "FIELD_EXPERT_WORK"
        const val PANEL_EXPERT_REPORT = "PANEL_EXPERT_REPORT"
        const val FIELD_EXPERT_REPORT = "FIELD_EXPERT_REPORT"
        /**
         * Its value has no FIELD_ prefix. It is compared with UploadedDocumentField keys from
         * fieldsGrouped and used as the upload field key.
         */
        const val FIELD_EXPERT_REVIEW_REPORT = "EXPERT_REVIEW_REPORT"
        const val DISPUTE_DETAILS_PANEL_KEY = "DISPUTE_DETAILS_PANEL_KEY"
        const val DISPUTE_INFO_PANEL = "DISPUTE_INFO_PANEL"
        const val PANEL_PROPERTY_DETAILS = "PANEL_PROPERTY_DETAILS"
        const val PANEL_PLAINTIFF_INFORMATION = "PANEL_PLAINTIFF_INFORMATION"
        const val PANEL_PLAINTIFF_DOCUMENTS = "PANEL_PLAINTIFF_DOCUMENTS"
        const val PANEL_PLAINTIFF_LAW_FIRMS = "PANEL_PLAINTIFF_LAW_FIRMS"
        const val PANEL_DEFENDANT_INFORMATION = "PANEL_DEFENDANT_INFORMATION"
        const val PANEL_DEFENDANT_LAW_FIRMS = "PANEL_DEFENDANT_LAW_FIRMS"
        const val PANEL_ADD_CLAIM_DEMAND = "PANEL_ADD_CLAIM_DEMAND"
        const val FIELD_ADD_CLAIM_DEMAND = "FIELD_ADD_CLAIM_DEMAND"
        const val PANEL_DISPUTE_DESC = "PANEL_DISPUTE_DESC"
        const val FIELD_DISPUTE_DESC = "FIELD_DISPUTE_DESC"
        const val PANEL_APPLICATION_DOCUMENTS = "PANEL_APPLICATION_DOCUMENTS"

        /**
         * The saved-state key under which the add report screen's result is observed.
         */
        const val ADDED_REPORT_KEY = "ADDED_REPORT_KEY"

        /**
         * Keys of the dispute detail rows in the review step.
         */
        const val FIELD_DISPUTE_TYPE = "DISPUTE_TYPE"
        const val FIELD_DISPUTE_SECTOR = "DISPUTE_SECTOR"
        const val FIELD_DISPUTE_CATEGORY = "DISPUTE_CATEGORY"
        const val FIELD_DISPUTE_SUBJECT = "DISPUTE_SUBJECT"
        const val FIELD_DISPUTE_USER_TYPE = "DISPUTE_USER_TYPE"

        /**
         * Keys that set the order of each plaintiff's documents in the review step, in the order
         * listed here.
         */
        const val PLAINTIFF_USER_OR_COMPANY = "PLAINTIFF_USER_OR_COMPANY"
        const val PLAINTIFF_LICENSE_STATEMENT = "PLAINTIFF_LICENSE_STATEMENT"
        const val PLAINTIFF_MOMENTUM_DOCUMENT = "PLAINTIFF_MOMENTUM_DOCUMENT"

        /**
         * Application document keys. Only fields with these keys appear in the application
         * documents panel, in this order.
         */
        const val POA_DOCUMENT = "POA_DOCUMENT"
        const val EVIDENCES_DOCUMENT = "EVIDENCES_DOCUMENT"
        const val APPLICATION_OTHER = "APPLICATION_OTHER"

    }
}
