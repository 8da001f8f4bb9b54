package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.lookup.DisputeCategory
import ae.mitevel.dari.core.local.entity.lookup.DisputeSectorType
import ae.mitevel.dari.core.local.entity.lookup.DisputeSubject
import ae.mitevel.dari.core.local.entity.lookup.DisputeType
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.utils.filterIndices
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getAll
import ae.mitevel.dari.features.application.base.controller.ApplicationController

class DRCController(
    private val resourcesLoader: ResourcesLoader
) : ApplicationController {

    private var disputeType: Long? = null
    /**
     * The lookups must be assigned before review fields are built; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var disputeTypesLookUp: List<DisputeType>
    lateinit var disputeSectorLookUp: List<DisputeSectorType>
    lateinit var disputeCategoryLookUp: List<DisputeCategory>
    lateinit var disputeSubjectLookUp: List<DisputeSubject>
    private val selectedProperties = ArrayList<Any>()
    /**
     * Linked sets keep insertion order for display and ignore adding an equal item twice.
     */
    val manuallyAddedProperties = LinkedHashSet<Any>()
    val manuallyAddedPlaintiffs = LinkedHashSet<DRCParty>()
    val selectedPlaintiffs = LinkedHashSet<DRCParty>()
    val representatives = LinkedHashSet<LawFirmDetails>()
    val addedClaimDemand = ArrayList<Any>()
    val manuallyAddedDefendants = LinkedHashSet<DRCParty>()
    val selectedDefendants = LinkedHashSet<DRCParty>()
    private var plaintiffIndex = 0

    /**
     * map1 holds entered values by field key and map2 holds fields by step. Returns the review
     * panels in display order with their fields keyed by panel key.
     */
    private fun getReviewFields(
        map1: Map<String, Any?>,
        map2: Map<String, List<ApplicationField>>
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // This order is the order panels are shown. Each key must match a key put into map3 below.
        // The demands title carries the count, for example "Demands (2) ".
        val list = mutableListOf(
            ApplicationFieldGroup("DISPUTE_DETAILS_PANEL_KEY", resourcesLoader.getStringOrDefault(R.string.dispute_details)),
            ApplicationFieldGroup("PANEL_PROPERTY_DETAILS", resourcesLoader.getStringOrDefault(R.string.property_details)),
            ApplicationFieldGroup("PANEL_SELECT_PLAINTIFF", resourcesLoader.getStringOrDefault(R.string.plaintiff_information)),
            ApplicationFieldGroup("PANEL_SELECT_DEFENDANT", resourcesLoader.getStringOrDefault(R.string.defendant_information)),
            ApplicationFieldGroup(
                "PANEL_ADD_CLAIM_DEMAND",
                resourcesLoader.getStringOrDefault(R.string.demands) + " (" + addedClaimDemand.size + ") "
            ),
            ApplicationFieldGroup("PANEL_DISPUTE_DESC", resourcesLoader.getStringOrDefault(R.string.dispute_description)),
            ApplicationFieldGroup("PANEL_UPLOADED_DOCUMENTS", resourcesLoader.getStringOrDefault(R.string.uploaded_documents)),
            ApplicationFieldGroup("PANEL_APPLICATION_DOCUMENTS", resourcesLoader.getStringOrDefault(R.string.supporting_documents)),
            ApplicationFieldGroup("PANEL_REPRESENTATIVE_DOCUMENTS", resourcesLoader.getStringOrDefault(R.string.representative_documents)),
            ApplicationFieldGroup("PANEL_OTHER_DOCUMENTS", resourcesLoader.getStringOrDefault(R.string.other_documents))
        )
        // LinkedHashMap keeps panels in the order they are filled.
        val map3 = LinkedHashMap<String, List<ApplicationField>>()
        val ar = resourcesLoader.isAr()

        // Dispute details
        val disputeTypeId = get("FIELD_DISPUTE_TYPE", map1) as String?
        val sectorTypeId = get("FIELD_DISPUTE_SECTOR_TYPE", map1) as String?
        val categoryId = get("FIELD_DISPUTE_CATEGORY", map1) as String?
        val subjectId = get("FIELD_DISPUTE_SUBJECT", map1) as String?
        val subjectDescription = get("FIELD_SUBJECT_DESCRIPTION", map1) as String?

        val type = disputeTypesLookUp.firstOrNull { it.id.toString() == disputeTypeId }
        // A name is empty when the stored id is absent or not found in the lookup.
        val typeName = if (type != null) type.nameAr.ifArabic(ar).then(type.nameEn) else ""
        val sector = disputeSectorLookUp.firstOrNull { it.id.toString() == sectorTypeId }
        val sectorName = if (sector != null) sector.nameAr.ifArabic(ar).then(sector.nameEn) else ""
        val category = disputeCategoryLookUp.firstOrNull { it.id.toString() == categoryId }
        val categoryName = if (category != null) category.nameAr.ifArabic(ar).then(category.nameEn) else ""
        val subject = disputeSubjectLookUp.firstOrNull { it.id.toString() == subjectId }
        val subjectName = if (subject != null) subject.nameAr.ifArabic(ar).then(subject.nameEn) else ""

        map3["DISPUTE_DETAILS_PANEL_KEY"] = mutableListOf(
            TextField("", resourcesLoader.getStringOrDefault(R.string.dispute_type), typeName, "DISPUTE_DETAILS_PANEL_KEY"),
            TextField("", resourcesLoader.getStringOrDefault(R.string.dispute_type), sectorName, "DISPUTE_DETAILS_PANEL_KEY"),
            TextField("", resourcesLoader.getStringOrDefault(R.string.dispute_category), categoryName, "DISPUTE_DETAILS_PANEL_KEY"),
            TextField("", resourcesLoader.getStringOrDefault(R.string.dispute_subject), subjectName, "DISPUTE_DETAILS_PANEL_KEY"),
            TextField(
                "", resourcesLoader.getStringOrDefault(R.string.dispute_subject_description), subjectDescription,
                "DISPUTE_DETAILS_PANEL_KEY"
            )
        )

        // selectedProperties is passed as the live list, while manually added properties are
        // copied with toList().
        map3["PANEL_PROPERTY_DETAILS"] = listOf(
            SelectOrAddUnitsManuallyField(
                "", false, "PANEL_PROPERTY_DETAILS", selectedProperties, manuallyAddedProperties.toList()
            )
        )
        // The set union keeps selected plaintiffs before manually added ones and drops a party
        // that is in both.
        map3["PANEL_SELECT_PLAINTIFF"] = getPartyReviewFields(
            "PANEL_SELECT_PLAINTIFF", (selectedPlaintiffs + manuallyAddedPlaintiffs).toList(), true
        )
        map3["PANEL_SELECT_DEFENDANT"] = getPartyReviewFields(
            "PANEL_SELECT_DEFENDANT", (selectedDefendants + manuallyAddedDefendants).toList(), false
        )
        // The live addedClaimDemand list is passed, so later changes to it show in this field.
        map3["PANEL_ADD_CLAIM_DEMAND"] = listOf(
            AddClaimDemandField("FIELD_ADD_CLAIM_DEMAND", false, addedClaimDemand, "PANEL_ADD_CLAIM_DEMAND", false)
        )

        val description = get("FIELD_DISPUTE_DESC", map1) as String?
        val descriptionFields = listOf(StyledTextField(description ?: "", null, null, 3))
        map3["PANEL_DISPUTE_DESC"] = listOf(
            MultipleStyledTextField(descriptionFields, "FIELD_DISPUTE_DESC", "PANEL_DISPUTE_DESC", 0, 5)
        )

        // Documents uploaded for each plaintiff
        val arPlaintiffs = resourcesLoader.isAr()
        // Uploaded fields from every step are searched, so one document field can show in more
        // than one panel.
        val plaintiffDocs = map2.values.flatten().filterIsInstance<UploadedDocumentField>()
        // Its iteration order must match the plaintiff panel above so documents follow the same
        // party order.
        val plaintiffs = selectedPlaintiffs + manuallyAddedPlaintiffs
        plaintiffIndex = 1
        map3["PANEL_UPLOADED_DOCUMENTS"] = plaintiffs.flatMapIndexed { index, party ->
            val userId = party.userId ?: party.companyId
            val uploadedDocs = plaintiffDocs
                .filter { userId in it.partyIds }
                .sortedBy { getDocSortIndex(it.key) }
                .map { field ->
                    val indices = field.partyIds.filterIndices { it == userId }
                    field.copyDocField(
                        groupKey = "PANEL_UPLOADED_DOCUMENTS",
                        docNames = field.docNames.getAll(indices),
                        subKey = field.subKey.getAll(indices)
                    )
                }
            val partyNameTitleField = getPartyNameTitleField(arPlaintiffs, party, "PANEL_UPLOADED_DOCUMENTS")
            // Every plaintiff but the last gets a divider in front of its documents and name
            // title, so no divider trails the final entry. Within each entry the title is added
            // after the documents.
            if (index == plaintiffs.size - 1) {
                uploadedDocs + listOf(partyNameTitleField)
            } else {
                getDocDividerFields("PANEL_UPLOADED_DOCUMENTS") + (uploadedDocs + listOf(partyNameTitleField))
            }
        }

        // Documents uploaded for each plaintiff representative
        val arRepresentatives = resourcesLoader.isAr()
        val representativeDocs = map2.values.flatten().filterIsInstance<UploadedDocumentField>()
        val plaintiffRepresentatives = representatives.filter { it.partySide == AddDRCPartyMode.ADD_PLAINTIFF }
        map3["PANEL_REPRESENTATIVE_DOCUMENTS"] = plaintiffRepresentatives.flatMapIndexed { index, details ->
            val userId = details.representative?.userId
            val uploadedDocs = representativeDocs
                .filter { userId in it.partyIds }
                .sortedBy { getDocSortIndex(it.key) }
                .map { field ->
                    val indices = field.partyIds.filterIndices { it == userId }
                    field.copyDocField(
                        groupKey = "PANEL_REPRESENTATIVE_DOCUMENTS",
                        docNames = field.docNames.getAll(indices),
                        subKey = field.subKey.getAll(indices)
                    )
                }
            // A representative with no matching documents adds nothing to the panel, not even a
            // title or divider.
            if (uploadedDocs.isNotEmpty()) {
                val representativeNameTitleField = getRepresentativeNameTitleField(
                    arRepresentatives, details.representative, "PANEL_REPRESENTATIVE_DOCUMENTS", index + 1
                )
                // Only the entry whose index equals representatives.size - 1 skips the divider,
                // and that size counts representatives of every side.
                if (index == representatives.size - 1) {
                    uploadedDocs + listOf(representativeNameTitleField)
                } else {
                    getDocDividerFields("PANEL_REPRESENTATIVE_DOCUMENTS") +
                        (uploadedDocs + listOf(representativeNameTitleField))
                }
            } else {
                emptyList()
            }
        }

        // Supporting documents depend on the dispute type
        val disputeType = this.disputeType
        // Dispute type 4 has its own supporting document keys. A null or any other type uses the
        // first set.
        val applicationDocKeys = if (disputeType == null || disputeType != 4L) {
            arrayOf(
                "CONTRACT", "SITE_PLAN", "PROPERTY_DIVISION_PROPOSAL", "DETERMINATION_OF_HEIRS",
                "DECREE_OF_ISTRIBUTION", "DIVORCE_CASE_PROOF"
            )
        } else {
            arrayOf("CONTRACT", "COMMUNICATIONS_AND_RECEIPTS", "COMMUNICATIONS")
        }
        val applicationDocs = map2.values.flatten()
            .filterIsInstance<UploadedDocumentField>()
            .filter { it.key in applicationDocKeys }
            .sortedBy { getDocSortIndex(it.key) }
        // This sets groupKey on the same field objects held in map2, unlike the plaintiff and
        // representative documents, which are copied with copyDocField.
        applicationDocs.forEach { it.groupKey = "PANEL_APPLICATION_DOCUMENTS" }
        map3["PANEL_APPLICATION_DOCUMENTS"] = applicationDocs

        val otherDocs = map2.values.flatten()
            .filterIsInstance<UploadedDocumentField>()
            .filter { listOf("APPLICATION_OTHER").contains(it.key) }
        otherDocs.forEach { it.groupKey = "PANEL_OTHER_DOCUMENTS" }
        map3["PANEL_OTHER_DOCUMENTS"] = otherDocs

        return Pair(list, map3)
    }
}
