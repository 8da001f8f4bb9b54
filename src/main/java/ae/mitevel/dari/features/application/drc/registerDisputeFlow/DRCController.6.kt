package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.EmptyViewField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.drc.RepresentativeType
import ae.mitevel.dari.core.local.entity.lookup.DisputeType
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.drc.DRC.Step
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.features.application.base.controller.ApplicationController

/**
 * Builds the field groups for each step of the dispute registration flow. Selections made in
 * earlier steps are kept in this instance so that later steps, such as documents, can build on
 * them.
 */
class DRCController : ApplicationController {


    companion object {
        private val OTHER_SUBJECT_TYPE_KEYS: List<Long>
    }

    private var applicationDetails: DRCApplicationDetails? = null
    private var disputeType: Long? = null
    /**
     * This is lateinit, so reading it before the first filterAndFillFields call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stepFields: ArrayList<ApplicationField>
    private lateinit var stepGroups: List<ApplicationFieldGroup>
    /**
     * When this is null, every validationMap?.set call is skipped silently, so step validity is
     * not recorded.
     */
    private var validationMap: MutableMap<String, Boolean>? = null
    private val resourcesLoader: ResourcesLoader
    private lateinit var disputeTypesLookUp: List<DisputeType>
    private val selectedProperties: ArrayList<Any>
    /**
     * Linked sets drop duplicate entries and keep the order in which parties or properties were
     * added, which is the order they are shown in.
     */
    private val manuallyAddedProperties: LinkedHashSet<Any>
    private val manuallyAddedPlaintiffs: LinkedHashSet<DRCParty>
    private val manuallyAddedDefendants: LinkedHashSet<DRCParty>
    private val selectedPlaintiffs: LinkedHashSet<DRCParty>
    private val selectedDefendants: LinkedHashSet<DRCParty>
    private val representatives: LinkedHashSet<LawFirmDetails>
    private val addedClaimDemand: ArrayList<Any>
    private val lawyerRepresentativeDocs: Array<String>
    private val poaRepresentativeDocs: Array<String>
    private var plaintiffIndex = 0

    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // Each branch returns groups and a map from group key to that group's fields. The keys in
        // both must match for a field to be placed.
        val grouped = when (Step.getStep(stepKey)) {
            Step.DISPUTE_TYPE -> {
                val incomingDetails = applicationDetails?.disputeDetail
                // A value the user entered wins over the loaded application details. A missing or
                // non-numeric entry falls back to the stored id through toLongOrNull.
                val disputeTypeId = (get("FIELD_DISPUTE_TYPE", usersInput) as String?)?.toLongOrNull() ?: incomingDetails?.disputeTypeId
                val disputeSectorId = (get("FIELD_DISPUTE_SECTOR_TYPE", usersInput) as String?)?.toLongOrNull() ?: incomingDetails?.disputeSectorId
                val disputeCategoryId = (get("FIELD_DISPUTE_CATEGORY", usersInput) as String?)?.toLongOrNull() ?: incomingDetails?.disputeCategoryId
                val disputeSubjectId = (get("FIELD_DISPUTE_SUBJECT", usersInput) as String?)?.toLongOrNull() ?: incomingDetails?.disputeSubjectId
                val otherSubjectValue = (get("FIELD_SUBJECT_DESCRIPTION", usersInput) as String?) ?: incomingDetails?.otherSubject
                // Sector-dependent fields stay hidden until a dispute type is chosen and, when
                // that type is 4, a sector is also chosen. For example, type 4 with no sector
                // hides them, while type 2 shows them even though no sector is chosen.
                val shouldHideFields = (disputeTypeId != null && (disputeTypeId != 4L || disputeSectorId != null)).not()

                val groups = listOf(
                    ApplicationFieldGroup("DISPUTE_DETAILS_PANEL_KEY", resourcesLoader.getStringOrDefault(R.string.dispute_details), expandable = true),
                )

                val fields = mutableListOf<ApplicationField>()
                val hintLinks = listOf(
                    StyledTextField(text = resourcesLoader.getStringOrDefault(R.string.further_information_link) + " "),
                    StyledTextField(text = resourcesLoader.getStringOrDefault(R.string.DRC_FAQ), textColor = R.color.info_blue),
                )

                fields.add(HintField(fieldGroupKey = "DISPUTE_DETAILS_PANEL_KEY", hintToPlaceHolder = hintLinks, key = "FIELD_FAQ_HINT"))

                fields.add(
                    DropdownField(
                        key = "FIELD_DISPUTE_TYPE",
                        labelTitle = resourcesLoader.getStringOrDefault(R.string.dispute_type),
                        showRequiredTitle = resourcesLoader.getStringOrDefault(R.string.select_an_option),
                        options = disputeTypesLookUp.map { Option(key = it.id.toString(), text = it.nameAr.ifArabic(resourcesLoader.isAr()).then(it.nameEn)) },
                        value = disputeTypeId.toString(),
                        mandatory = true,
                        fieldGroupKey = "DISPUTE_DETAILS_PANEL_KEY",
                    ),
                )

                fields.add(
                    DropdownField(
                        key = "FIELD_DISPUTE_SECTOR_TYPE",
                        labelTitle = resourcesLoader.getStringOrDefault(R.string.dispute_sector),
                        showRequiredTitle = resourcesLoader.getStringOrDefault(R.string.select_an_option),
                        options = getDisputeSectorOptions(disputeTypeId),
                        value = disputeSectorId.toString(),
                        mandatory = true,
                        fieldGroupKey = "DISPUTE_DETAILS_PANEL_KEY",
                    ).apply {
                        // The sector dropdown applies only to dispute type 4. For any other type,
                        // and when no type is chosen, it is hidden and not required.
                        mandatory = disputeTypeId != null && disputeTypeId == 4L
                        hidden = disputeTypeId == null || disputeTypeId != 4L
                    },
                )

                fields.add(
                    DropdownField(
                        key = "FIELD_DISPUTE_CATEGORY",
                        labelTitle = resourcesLoader.getStringOrDefault(R.string.dispute_category),
                        showRequiredTitle = resourcesLoader.getStringOrDefault(R.string.select_an_option),
                        options = getDisputeCategoryOptions(disputeSectorId),
                        value = disputeCategoryId.toString(),
                        mandatory = true,
                        fieldGroupKey = "DISPUTE_DETAILS_PANEL_KEY",
                    ).apply {
                        hidden = shouldHideFields
                    },
                )

                fields.add(
                    DropdownField(
                        key = "FIELD_DISPUTE_SUBJECT",
                        labelTitle = resourcesLoader.getStringOrDefault(R.string.dispute_subject),
                        showRequiredTitle = resourcesLoader.getStringOrDefault(R.string.select_an_option),
                        options = getDisputeSubjectOptions(disputeCategoryId),
                        value = disputeSubjectId.toString(),
                        mandatory = true,
                        fieldGroupKey = "DISPUTE_DETAILS_PANEL_KEY",
                    ).apply {
                        // The subject is hidden when no category is chosen or the category offers
                        // no subjects. A category with no subjects therefore never blocks the
                        // step.
                        hidden = shouldHideFields || disputeCategoryId == null || options.isEmpty()
                        // With no category this stays mandatory, but the field is hidden by the
                        // line above.
                        mandatory = disputeCategoryId == null || options.isNotEmpty()
                    },
                )

                fields.add(
                    EditTextField(
                        key = "FIELD_SUBJECT_DESCRIPTION",
                        title = resourcesLoader.getStringOrDefault(R.string.dispute_subject_description),
                        labelTitle = resourcesLoader.getStringOrDefault(R.string.dispute_subject_description),
                        inputType = InputFieldInputType.TEXT,
                        fieldGroupKey = "DISPUTE_DETAILS_PANEL_KEY",
                        mandatory = true,
                        value = otherSubjectValue,
                        maxLines = 1,
                    ).apply {
                        // The free-text description appears and is required only for subjects
                        // listed in OTHER_SUBJECT_TYPE_KEYS. A null subject id is never contained,
                        // so it stays hidden until a subject is chosen.
                        hidden = OTHER_SUBJECT_TYPE_KEYS.contains(disputeSubjectId).not()
                        mandatory = OTHER_SUBJECT_TYPE_KEYS.contains(disputeSubjectId)
                    },
                )
                Pair(groups, mapOf("DISPUTE_DETAILS_PANEL_KEY" to fields))
            }

            Step.SELECT_PROPERTY -> {
                // Category 2 disables property selection and makes the panel non-expandable.
                val disputeCategoryId = (get("FIELD_DISPUTE_CATEGORY", usersInput) as String?)?.toLongOrNull() ?: applicationDetails?.disputeDetail?.disputeCategoryId

                val fields = listOf(
                    SelectOrAddUnitsManuallyField(
                        key = "FIELD_SELECT_ADD_PROPERTY",
                        enabled = disputeCategoryId != 2L,
                        fieldGroupKey = "PANEL_SELECT_PROPERTY",
                        selectedProperties = selectedProperties,
                        manuallyAddedProperties = manuallyAddedProperties.toList(),
                    ),
                )

                // The property step passes validation once at least one property is selected or
                // added manually. This is skipped when validationMap is null.
                validationMap?.set("FIELD_SELECT_ADD_PROPERTY", manuallyAddedProperties.isNotEmpty() || selectedProperties.isNotEmpty())

                val groups =
                    listOf(
                        ApplicationFieldGroup(
                            key = "PANEL_SELECT_PROPERTY",
                            title = if (selectedProperties.isNotEmpty()) {
                                // The title shows the selected count, for example "(3)" for three
                                // selected properties. Manually added properties are not counted.
                                resourcesLoader.getStringOrDefault(R.string.select_properties) + " (${selectedProperties.size})"
                            } else {
                                resourcesLoader.getStringOrDefault(R.string.dispute_property)
                            },
                            expandable = disputeCategoryId != 2L,
                        ),
                    )
                Pair(groups, mapOf("PANEL_SELECT_PROPERTY" to fields))
            }

            Step.PLAINTIFF_INFO -> {
                val plaintiffSelectorField = OwnersMultipleSelectorField(
                    key = "FIELD_PLAINTIFFS_SELECTOR",
                    fieldGroupKey = "PANEL_SELECT_PLAINTIFF",
                    selector = true,
                    manuallyAdded = false,
                    addManuallyText = resourcesLoader.getStringOrDefault(R.string.add_other_plaintiffs),
                )

                // Options are built from the field itself, so the field must exist before they are
                // assigned.
                plaintiffSelectorField.options = getPlaintiffFieldParties(plaintiffSelectorField)
                // The plaintiff step is valid when at least one plaintiff is selected or added
                // manually.
                validationMap?.set("FIELD_PLAINTIFFS_SELECTOR", manuallyAddedPlaintiffs.isNotEmpty() || selectedPlaintiffs.isNotEmpty())

                val fields =
                    listOf(
                        EmptyViewField(
                            key = "FIELD_EMPTY_PLAINTIFFS",
                            fieldGroupKey = "PANEL_SELECT_PLAINTIFF",
                            visible = (getSelectedPropertiesIds().isNotEmpty() || manuallyAddedPlaintiffs.isNotEmpty()),
                            layoutResId = R.layout.plaintiff_empty_list_layout,
                        ),
                        plaintiffSelectorField,
                    )
                val groups =
                    listOf(
                        ApplicationFieldGroup(
                            key = "PANEL_SELECT_PLAINTIFF",
                            title = resourcesLoader.getStringOrDefault(R.string.select_plaintiff),
                            expandable = true,
                        ),
                    )
                Pair(groups, mapOf("PANEL_SELECT_PLAINTIFF" to fields))
            }

            Step.DEFENTANT_INFO -> {
                val defendantFieldSelector = OwnersMultipleSelectorField(
                    key = "FIELD_DEFENDANTS_SELECTOR",
                    fieldGroupKey = "PANEL_SELECT_DEFENDANT",
                    selector = true,
                    manuallyAdded = false,
                    addManuallyText = resourcesLoader.getStringOrDefault(R.string.add_other_defendants),
                )

                defendantFieldSelector.options = getDefendantFieldParties(defendantFieldSelector)
                // The defendant step is valid when at least one defendant is selected or added
                // manually.
                validationMap?.set("FIELD_DEFENDANTS_SELECTOR", manuallyAddedDefendants.isNotEmpty() || selectedDefendants.isNotEmpty())

                val fields =
                    listOf(
                        EmptyViewField(
                            key = "FIELD_EMPTY_DEFENDANTS",
                            fieldGroupKey = "PANEL_SELECT_DEFENDANT",
                            visible = (getSelectedPropertiesIds().isNotEmpty() || manuallyAddedDefendants.isNotEmpty()),
                            layoutResId = R.layout.defendant_empty_list_layout,
                        ),
                        defendantFieldSelector,
                    )
                val groups =
                    listOf(
                        ApplicationFieldGroup(
                            key = "PANEL_SELECT_DEFENDANT",
                            title = resourcesLoader.getStringOrDefault(R.string.select_defendant),
                            expandable = true,
                        ),
                    )
                Pair(groups, mapOf("PANEL_SELECT_DEFENDANT" to fields))
            }

            Step.ADD_REPRESENTATIVE -> {
                val fields = mutableListOf<ApplicationField>()

                fields.add(
                    OwnersMultipleSelectorField(
                        key = "FIELD_ADD_REPRESENTATIVE",
                        fieldGroupKey = "PANEL_ADD_REPRESENTATIVE",
                        selector = false,
                        manuallyAdded = true,
                    ).apply {
                        // The representative list is manual-only (selector = false) and is rebuilt
                        // from the stored representatives on each call.
                        options = getRepresentativeFieldParties()
                    },
                )

                validationMap?.set("FIELD_PLAINTIFFS_SELECTOR", manuallyAddedPlaintiffs.isNotEmpty() || selectedPlaintiffs.isNotEmpty())

                val groups =
                    listOf(
                        ApplicationFieldGroup(
                            key = "PANEL_ADD_REPRESENTATIVE",
                            title = resourcesLoader.getStringOrDefault(R.string.add_representative),
                            expandable = false,
                        ),
                    )
                Pair(groups, mapOf("PANEL_ADD_REPRESENTATIVE" to fields))
            }

            Step.UPLOAD_DOCUMENT -> {
                // Selected plaintiffs come before manually added ones, because plus on a
                // LinkedHashSet keeps insertion order and drops duplicates.
                val currentPlaintiffs = selectedPlaintiffs.plus(manuallyAddedPlaintiffs).toList()
                val applicationDocs =
                    if (disputeType == null || disputeType != 4L) {
                        arrayOf(
                            "CONTRACT",
                            "SITE_PLAN",
                            "PROPERTY_DIVISION_PROPOSAL",
                            "DETERMINATION_OF_HEIRS",
                            "DECREE_OF_ISTRIBUTION",
                            "DIVORCE_CASE_PROOF",
                        )
                    } else {
                        arrayOf(
                            "CONTRACT",
                            "COMMUNICATIONS_AND_RECEIPTS",
                            "COMMUNICATIONS",
                        )
                    }

                plaintiffIndex = 1
                val individualPlaintiffDoc = arrayOf("PLAINTIFF_USER_OR_COMPANY")
                val companyPlaintiffDoc = arrayOf(
                    "USER_LOGGEDIN_PROOF",
                    "PLAINTIFF_LICENSE_STATEMENT",
                    "PLAINTIFF_MOMENTUM_DOCUMENT",
                    "PLAINTIFF_POA_DOCUMENT",
                )
                // Already uploaded files are collected from every incoming group. Each panel below
                // then claims the ones whose key matches its own prefix or code.
                val uploadedDocs = fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()

                val allGroups = ArrayList<ApplicationFieldGroup>()
                val allFieldGrouped = mutableMapOf<String, List<ApplicationField>>()
                val isAr = resourcesLoader.isAr()

                // plaintiff docs
                val individualPlaintiffs = currentPlaintiffs.filter { it.companyId == null }
                if (individualPlaintiffs.isNotEmpty()) {
                    // plaintiff docs title
                    allGroups.add(
                        ApplicationFieldGroup(
                            "PANEL_INDIVIDUAL_PLAINTIFF_DOCUMENTS",
                            resourcesLoader.getStringOrDefault(R.string.personal_verification_documents),
                            expandable = true,
                        ),
                    )
                    val individualDocs = ArrayList<ApplicationField>()
                    individualPlaintiffs.forEachIndexed { index, plaintiff ->

                        val userId = plaintiff.userId

                        val plaintiffUserTitle = getPartyNameTitleField(isAr, plaintiff, "PANEL_INDIVIDUAL_PLAINTIFF_DOCUMENTS")

                        // plaintiff docs and uploaded ones
                        val plaintiffDocs =
                            getPartyDocs("user_", userId, individualPlaintiffDoc, "PANEL_INDIVIDUAL_PLAINTIFF_DOCUMENTS") +
                                    getPartyUploadedDocs("user_", userId, uploadedDocs, "PANEL_INDIVIDUAL_PLAINTIFF_DOCUMENTS")

                        // Fields are grouped by the document type code, which is the key before
                        // "§" with the party prefix removed. A template slot and the files already
                        // uploaded for it then sit together, and types are ordered alphabetically.
                        // For example, "user_CONTRACT§12" groups under "CONTRACT".
                        val allDocs = plaintiffDocs.groupBy { it.key.split("§")[0].removePrefix("user_") }
                            .toSortedMap { first, second -> first.compareTo(second) }
                            .flatMap { it.value }
                        // The last party gets no divider. Every other party's block is divider,
                        // then documents, then the name title.
                        val plaintiffDocLists =
                            if (index == individualPlaintiffs.lastIndex) {
                                allDocs + plaintiffUserTitle
                            } else {
                                getDocDividerFields("PANEL_INDIVIDUAL_PLAINTIFF_DOCUMENTS") + allDocs + plaintiffUserTitle
                            }.let { ArrayList(it) }

                        individualDocs.addAll(plaintiffDocLists)
                    }
                    allFieldGrouped["PANEL_INDIVIDUAL_PLAINTIFF_DOCUMENTS"] = individualDocs
                }

                // plaintiff company docs
                val plaintiffCompanies = currentPlaintiffs.filter { it.userId == null }
                if (plaintiffCompanies.isNotEmpty()) {
                    allGroups.add(
                        ApplicationFieldGroup(
                            "PANEL_COMPANY_PLAINTIFF_DOCUMENTS",
                            resourcesLoader.getStringOrDefault(R.string.company_verification_documents),
                            expandable = true,
                        ),
                    )
                    val companyDocs = ArrayList<ApplicationField>()
                    plaintiffCompanies.forEachIndexed { index, plaintiff ->
                        val companyId = plaintiff.companyId
                        val plaintiffUserTitle = getPartyNameTitleField(isAr, plaintiff, "PANEL_COMPANY_PLAINTIFF_DOCUMENTS")
                        val plaintiffExtraDocs =
                            getPartyDocs("company_", companyId, companyPlaintiffDoc, "PANEL_COMPANY_PLAINTIFF_DOCUMENTS") +
                                    getPartyUploadedDocs(
                                        "company_",
                                        companyId,
                                        uploadedDocs,
                                        "PANEL_COMPANY_PLAINTIFF_DOCUMENTS",
                                    )

                        val allDocs = plaintiffExtraDocs.groupBy { it.key.split("§")[0].removePrefix("company_") }
                            .toSortedMap { first, second -> first.compareTo(second) }.flatMap { it.value }

                        val plaintiffDocLists =
                            if (index == plaintiffCompanies.lastIndex) {
                                allDocs + plaintiffUserTitle
                            } else {
                                getDocDividerFields("PANEL_COMPANY_PLAINTIFF_DOCUMENTS") + allDocs + plaintiffUserTitle
                            }.let { ArrayList(it) }

                        companyDocs.addAll(plaintiffDocLists)
                    }
                    allFieldGrouped["PANEL_COMPANY_PLAINTIFF_DOCUMENTS"] = companyDocs
                }

                // representative docs
                val plaintiffRepresentatives = representatives.filter { it.partySide == AddDRCPartyMode.ADD_PLAINTIFF }
                if (plaintiffRepresentatives.isNotEmpty()) {
                    // representative docs title
                    allGroups.add(
                        ApplicationFieldGroup(
                            "PANEL_REPRESENTATIVE_DOCUMENTS",
                            resourcesLoader.getStringOrDefault(R.string.representative_documents),
                        ),
                    )
                    val representativesDocs = ArrayList<ApplicationField>()
                    // Only representatives on the plaintiff side get document slots here. The
                    // title is numbered from 1.
                    plaintiffRepresentatives.forEachIndexed { index, representative ->
                        val partyUser = representative.representative
                        val partyUserId = representative.representative?.userId
                        val plaintiffUserTitle =
                            getRepresentativeNameTitleField(isAr, partyUser, "PANEL_REPRESENTATIVE_DOCUMENTS", (index + 1))

                        val docsNames =
                            if (representative.representativeType == RepresentativeType.LAWYER) {
                                lawyerRepresentativeDocs
                            } else {
                                poaRepresentativeDocs
                            }

                        // Representative document keys have the form "rep_<typeCode>§<userId>".
                        // The prefix is removed again when grouping below.
                        val docsKey = "rep_"
                        // The lawyer or POA list is chosen by representative type. Every document
                        // except the law firm license is mandatory.
                        val plaintiffExtraDocs =
                            docsNames.map {
                                // documentTypeCode
                                DocumentUploadField(
                                    key = docsKey + it + "§" + partyUserId,
                                    labelTitle = it,
                                    fieldGroupKey = "PANEL_REPRESENTATIVE_DOCUMENTS",
                                    mandatory = it != "LAWYER_LAW_FIRM_LICENSE_DOCUMENT",
                                )
                            } +
                                    getPartyUploadedDocs(docsKey, partyUserId, uploadedDocs, "PANEL_REPRESENTATIVE_DOCUMENTS")

                        val allDocs = plaintiffExtraDocs.groupBy { it.key.split("§")[0].removePrefix(docsKey) }
                            .toSortedMap { first, second -> first.compareTo(second) }.flatMap { it.value }

                        val plaintiffDocLists =
                            if (index == plaintiffRepresentatives.lastIndex) {
                                allDocs + plaintiffUserTitle
                            } else {
                                getDocDividerFields("PANEL_REPRESENTATIVE_DOCUMENTS") + allDocs + plaintiffUserTitle
                            }.let { ArrayList(it) }

                        representativesDocs.addAll(plaintiffDocLists)
                    }
                    allFieldGrouped["PANEL_REPRESENTATIVE_DOCUMENTS"] = representativesDocs
                }

                // application docs
                allGroups.add(
                    ApplicationFieldGroup(
                        "PANEL_APPLICATION_DOCUMENTS",
                        resourcesLoader.getStringOrDefault(R.string.supporting_documents),
                    ),
                )
                // Supporting documents are all optional. Uploaded fields whose key exactly equals
                // one of the codes are moved into this panel by changing their groupKey in place.
                val disputeDocs = applicationDocs.map { DocumentUploadField(key = it, labelTitle = it, fieldGroupKey = "PANEL_APPLICATION_DOCUMENTS", mandatory = false) }.plus(
                    uploadedDocs.filter { it.key in applicationDocs }.onEach { it.groupKey = "PANEL_APPLICATION_DOCUMENTS" },
                )
                // groupBy keeps the template slot ahead of the uploaded files for the same code,
                // and the sorted map orders the codes alphabetically.
                allFieldGrouped["PANEL_APPLICATION_DOCUMENTS"] = disputeDocs
                    .groupBy { it.key }.toSortedMap { first, second -> first.compareTo(second) }.flatMap { it.value }

                // application other docs
                allGroups.add(
                    ApplicationFieldGroup(
                        "PANEL_OTHER_DOCUMENTS",
                        resourcesLoader.getStringOrDefault(R.string.other_documents),
                    ),
                )

                // There is a single optional "other" slot. Previously uploaded "APPLICATION_OTHER"
                // files are moved under it in the same way as the supporting documents.
                val otherDocs = listOf(
                    "APPLICATION_OTHER",
                ).map { DocumentUploadField(key = it, labelTitle = resourcesLoader.getStringOrDefault(R.string.other_documents), fieldGroupKey = "PANEL_OTHER_DOCUMENTS", mandatory = false) }.plus(
                    uploadedDocs.filter { it.key in listOf("APPLICATION_OTHER") }.onEach { it.groupKey = "PANEL_OTHER_DOCUMENTS" },
                )
                allFieldGrouped["PANEL_OTHER_DOCUMENTS"] = otherDocs.groupBy { it.key }.toSortedMap { first, second ->
                    first.compareTo(second)
                }.flatMap { it.value }

                Pair(allGroups, allFieldGrouped)
            }

            Step.DISPUTE_DETAILS -> {
                val fields: MutableMap<String, List<ApplicationField>> = mutableMapOf(
                    "PANEL_ADD_CLAIM_DEMAND" to listOf(
                        HintField(fieldGroupKey = "PANEL_ADD_CLAIM_DEMAND", hintToPlaceHolder = listOf(StyledTextField(text = resourcesLoader.getStringOrDefault(R.string.drc_tooltip_demand)))),
                        AddClaimDemandField(
                            key = "FIELD_ADD_CLAIM_DEMAND",
                            mandatory = true,
                            data = addedClaimDemand,
                            fieldGroupKey = "PANEL_ADD_CLAIM_DEMAND",
                            true,
                        ),
                    ),
                    "PANEL_DISPUTE_DESC" to listOf(
                        EditTextField(
                            key = "FIELD_DISPUTE_DESC",
                            title = resourcesLoader.getStringOrDefault(R.string.description_and_events_of_the_dispute),
                            inputType = InputFieldInputType.TEXT,
                            fieldGroupKey = "PANEL_DISPUTE_DESC",
                            mandatory = true,
                            value = (get("FIELD_DISPUTE_DESC", usersInput) as String?) ?: applicationDetails?.description,
                            maxLines = 8,
                        ),
                    ),
                )
                val groups = listOf(
                    ApplicationFieldGroup(key = "PANEL_ADD_CLAIM_DEMAND", title = resourcesLoader.getStringOrDefault(R.string.demands), expandable = true),
                    ApplicationFieldGroup(key = "PANEL_DISPUTE_DESC", title = resourcesLoader.getStringOrDefault(R.string.dispute_description), expandable = true),
                )
                Pair(groups, fields)
            }

            // The review step delegates entirely and receives the incoming grouped fields
            // unchanged.
            Step.REVIEW -> getReviewFields(usersInput, fieldsGrouped)

            else -> {
                // Unrecognised steps produce no groups and no fields. stepGroups and stepFields
                // are still overwritten with these empty results.
                Pair(emptyList(), emptyMap())
            }
        }

        // stepGroups and stepFields are cached from the last built step. They must be assigned
        // after the when so that every branch, including review and the empty branch, updates
        // them.
        stepGroups = grouped.first
        stepFields = grouped.second.values.flatten().toCollection(ArrayList())
        return grouped
    }

}
