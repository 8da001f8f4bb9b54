package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.addIfNotContains
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.lookup.DisputeCategory
import ae.mitevel.dari.core.local.entity.lookup.DisputeSectorType
import ae.mitevel.dari.core.local.entity.lookup.DisputeSubject
import ae.mitevel.dari.core.local.entity.lookup.DisputeType
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.filterIndices
import ae.mitevel.dari.core.utils.getAll
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import androidx.lifecycle.MediatorLiveData
import androidx.paging.toApplicationFieldParty
import androidx.paging.toLocal

class DRCController(
    private val resourcesLoader: ResourcesLoader,
    private val drcRepo: DRCRepo,
    private val propertySystemType: PropertySystemType,
) : ApplicationController {

    /**
     * Accessing these lookups before getDisputeTypeLookups has delivered them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var disputeSectorLookUp: List<DisputeSectorType>
    private lateinit var disputeCategoryLookUp: List<DisputeCategory>
    private lateinit var disputeSubjectLookUp: List<DisputeSubject>
    private lateinit var disputeTypeLookUp: List<DisputeType>

    /**
     * Unlike the LinkedHashSets below, this list keeps duplicate ids. The sets drop equal entries
     * and keep insertion order.
     */
    private val selectedProperties: ArrayList<Long> = arrayListOf()
    private val manuallyAddedProperties: LinkedHashSet<Any> = linkedSetOf()
    private val manuallyAddedPlaintiffs: LinkedHashSet<DRCParty> = linkedSetOf()
    private val manuallyAddedDefendants: LinkedHashSet<DRCParty> = linkedSetOf()
    private val owners: ArrayList<DRCParty> = arrayListOf()
    private val selectedPlaintiffs: LinkedHashSet<DRCParty> = linkedSetOf()
    private val selectedDefendants: LinkedHashSet<DRCParty> = linkedSetOf()
    private val representatives: LinkedHashSet<Any> = linkedSetOf()
    private val addedClaimDemand = arrayListOf<Any>()

    private var plaintiffIndex = 1

    /**
     * A null details does nothing. Manual properties are replaced only when the list is non-null,
     * and selected ids only when the given list is non-empty. Plaintiffs, defendants and
     * representatives are added without clearing, while demands are always replaced, with null
     * becoming empty.
     */
    private fun prefillDataFromDetails(details: DRCApplicationDetails?, selectedPropertyIds: List<Long>) {
        if (details == null) return
        details.disputeProperties?.manualProperties?.let { manualProperties ->
            manuallyAddedProperties.clear()
            manuallyAddedProperties.addAll(manualProperties.map { it.toLocal() })
        }
        selectedPropertyIds.takeIf { it.isNotEmpty() }?.let {
            selectedProperties.clear()
            selectedProperties.addAll(it)
        }
        // Parties flagged manualAddedParty == true get the add-plaintiff key as partyType. All
        // others, including null, count as chosen from owners.
        details.plaintiffs?.let { plaintiffs ->
            manuallyAddedPlaintiffs.addAll(
                plaintiffs.filter { it.manualAddedParty == true }
                    .map { it.copy(partyType = AddDRCPartyMode.ADD_PLAINTIFF.key) },
            )
            // Parties not added manually come from the owners list
            selectedPlaintiffs.addAll(
                plaintiffs.filter { it.manualAddedParty == null || it.manualAddedParty == false },
            )
        }
        // Same split as for plaintiffs, using the add-defendant key.
        details.defendants?.let { defendants ->
            manuallyAddedDefendants.addAll(
                defendants.filter { it.manualAddedParty == true }
                    .map { it.copy(partyType = AddDRCPartyMode.ADD_DEFENDANT.key) },
            )
            selectedDefendants.addAll(
                defendants.filter { it.manualAddedParty == null || it.manualAddedParty == false },
            )
        }
        details.representatives?.forEach { representatives.add(it.toLocal()) }
        addedClaimDemand.clear()
        addedClaimDemand.addAll(details.demands?.map { it.toLocal() } ?: emptyList())
    }

    /**
     * Rebuilt on every read, so it always carries the current selected ids and application id. The
     * property-type filter is preselected to ALL.
     */
    private val addUnitsEventData
        get() =
            CreateApplicationEvent.OpenAddUnitsData(
                -1L,
                null,
                getSelectedPropertiesIds(),
                propertySystemType,
                DRCRegistration,
                listOf(
                    FilterPreSelection(
                        FilterConstants.Key.PROPERTY_TYPE,
                        PropertyType.ALL,
                        false,
                    ),
                ),
                drcRepo.applicationId,
            )

    private fun getDefendantFieldParties(
        field: OwnersMultipleSelectorField,
    ): ArrayList<Party> {
        val list = arrayListOf<Party>()
        // The counter is shared by owners and manual defendants, so numbering runs on. With 3
        // owners, the first manual defendant is titled number 4.
        var defendantCount = 1
        list.addAll(owners.map { owner ->
            val disabled = selectedPlaintiffs.contains(owner)
            val selected = selectedDefendants.contains(owner)
            if (selected) {
                // Writes the selection back into the field, so the field's selections match
                // selectedDefendants without duplicate ids.
                addIfNotContains(owner.id, field.selections)
            }
            owner.toApplicationFieldParty(resourcesLoader.isAr).copy(
                title = resourcesLoader.getString(
                    R.string.defendant_number_placeholder, (defendantCount++).toString(),
                ).orEmpty(),
                selected = selected,
                selectable = !disabled,
                reason = if (disabled) resourcesLoader.getStringOrDefault(R.string.selected_as_plaintiff) else "",
            )
        })
        if (manuallyAddedDefendants.isNotEmpty()) {
            list.addAll(manuallyAddedDefendants.map { defendant ->
                defendant.toApplicationFieldParty(resourcesLoader.isAr).copy(
                    title = resourcesLoader.getString(
                        R.string.defendant_number_placeholder, (defendantCount++).toString(),
                    ).orEmpty(),
                    isManuallyAdded = true,
                )
            })
        }
        return list
    }

    private fun getDisputeCategoryOptions(sectorId: Long?) =
        disputeCategoryLookUp.filter { it.sectorId == sectorId }.map { category ->
            Option(
                category.id.toString(),
                then(
                    ifArabic(category.nameAr, resourcesLoader.isAr),
                    category.nameEn,
                ),
            )
        } as ArrayList<Option>

    /**
     * A null typeId yields no options.
     */
    private fun getDisputeSectorOptions(typeId: Long?) =
        disputeSectorLookUp.filter { typeId != null && it.disputeTypeId == typeId }
            .map { sector ->
                Option(
                    sector.id.toString(),
                    then(
                        ifArabic(sector.nameAr, resourcesLoader.isAr),
                        sector.nameEn,
                    ),
                )
            } as ArrayList<Option>

    /**
     * A null categoryId yields no options.
     */
    private fun getDisputeSubjectOptions(categoryId: Long?) =
        disputeSubjectLookUp.filter { categoryId != null && it.categoryId == categoryId }
            .map { subject ->
                Option(
                    subject.id.toString(),
                    then(
                        ifArabic(subject.nameAr, resourcesLoader.isAr),
                        subject.nameEn,
                    ),
                )
            } as ArrayList<Option>

    /**
     * Each doOnSuccess fills one lateinit lookup list, and the option builders read those lists,
     * so they can only run after the matching load has succeeded. Each join combiner keeps its
     * second argument, so the combined value is the most recently joined source's result.
     */
    private fun getDisputeTypeLookups(): MediatorLiveData<*> =
        drcRepo.getDisputeTypeLookup().toLiveData()
            .doOnSuccess { list: List<DisputeType>, _: Boolean -> disputeTypeLookUp = list }
            .join(
                drcRepo.getDisputeSectorLookup().toLiveData()
                    .doOnSuccess { list: List<DisputeSectorType>, _: Boolean -> disputeSectorLookUp = list },
            ) { _, second -> second }
            .join(
                drcRepo.getDisputeCategoryLookup().toLiveData()
                    .doOnSuccess { list: List<DisputeCategory>, _: Boolean -> disputeCategoryLookUp = list },
            ) { _, second -> second }
            .join(
                drcRepo.getDisputeSubjectLookup().toLiveData()
                    .doOnSuccess { list: List<DisputeSubject>, _: Boolean -> disputeSubjectLookUp = list },
            ) { _, second -> second }

    /**
     * Every call uses up one plaintiffIndex value, so titles are numbered in the order they are
     * built.
     */
    private fun getPartyNameTitleField(
        isAr: Boolean,
        party: DRCParty,
        topMargin: String,
    ) = MultipleStyledTextField(
        listOf(
            StyledTextField(
                "#${plaintiffIndex++} ${resourcesLoader.getString(
                    R.string.plaintiff_documents,
                    then(ifArabic(party.nameAr, isAr), party.nameEn),
                )}",
                R.color.dari_black,
                R.dimen.text_2_size,
                2,
            ),
        ),
        "",
        topMargin,
    )

    companion object {

        // Gives a space, a line, then another space, all with the same top margin.
        private fun getDocDividerFields(topMargin: String): List<DividerField> {
            return listOf(
                SpaceDividerField(height = R.dimen._16sdp, topMargin = topMargin),
                LineDividerField(
                    topMargin = topMargin,
                    bottomMargin = R.dimen._12sdp,
                    height = R.dimen._1sdp,
                ), SpaceDividerField(height = R.dimen._16sdp, topMargin = topMargin),
            )
        }

        // Builds one upload field per document name. The key is baseKey, document, a section-sign
        // separator, then the party id. For example, baseKey "P_", document "ID" and id 7 give
        // "P_ID§7". A null id is appended as the text "null". Only PLAINTIFF_POA_DOCUMENT is
        // optional.
        private fun partyDocs(
            baseKey: String,
            id: Long?,
            documents: Array<String>,
            topMargin: String,
        ): ArrayList<DocumentUploadField> =
            documents.map { document ->
                DocumentUploadField(
                    key = baseKey + document + "\u00a7" + id,
                    drawerTitle = document,
                    topMargin = topMargin,
                    isRequired = document != "PLAINTIFF_POA_DOCUMENT",
                )
            } as ArrayList<DocumentUploadField>

        // Keeps only uploads linked to this party and narrows each to this party's entries.
        // docNames and subKey are picked by the indices where partyIds equals id, so both lists
        // must stay index-aligned with partyIds.
        private fun partyUploadedDocs(
            baseKey: String,
            id: Long?,
            uploadedFiles: ArrayList<UploadedDocumentField>,
            topMargin: String,
        ): ArrayList<UploadedDocumentField> =
            uploadedFiles.filter {
                it.partyIds.contains(id)
            }.map { field ->
                val partyIds = field.partyIds.filterIndices { it == id }
                field.copyDocField(
                    key = baseKey + field.key + "\u00a7" + id,
                    topMargin = topMargin,
                    docNames = field.docNames.getAll(partyIds),
                    subKey = field.subKey.getAll(partyIds),
                )
            } as ArrayList<UploadedDocumentField>
    }
}
