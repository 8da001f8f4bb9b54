package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Drives the dependent fields of the dispute registration form: type, sector, category, subject
 * and description. It also keeps the selected plaintiffs and defendants with their validation
 * flags.
 */
class DRCController(
    private val drcRepo: DRCRepo
) : ApplicationController {

    /**
     * Assigned from outside. While it is null, selector changes update the selections but record
     * no validation result.
     */
    var validationMap: MutableMap<String, Boolean>? = null

    private val selectedPlaintiffs: LinkedHashSet<DRCParty> = linkedSetOf()
    private val selectedDefendants: LinkedHashSet<DRCParty> = linkedSetOf()
    private val owners: ArrayList<DRCParty> = arrayListOf()

    private val manuallyAddedPlaintiffs: LinkedHashSet<DRCParty> = linkedSetOf()

    private val manuallyAddedDefendants: LinkedHashSet<DRCParty> = linkedSetOf()

    private val addedClaimDemand: ArrayList<ClaimDemand> = arrayListOf()

    private var stepFields: ArrayList<ApplicationField>? = null

    override fun onFieldValueChanged(
        field: ApplicationField,
        allApplicationFields: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: MutableMap<String, Any?>,
        action: String,
    ): List<String> {
        // Fields from every step are flattened so a change in one step can reset fields in another
        // step.
        val allFields = allApplicationFields.values.flatten()
        val updatedFields = mutableListOf<String>()

        // The choices are read from the fields, not from usersInput. A missing field, blank value
        // or non-numeric value gives null.
        val disputeType =
            (allFields.find { it.key == "FIELD_DISPUTE_TYPE" && it is DropdownField } as? DropdownField)?.value?.toLongOrNull()
        val disputeSector =
            (allFields.find { it.key == "FIELD_DISPUTE_SECTOR_TYPE" && it is DropdownField } as? DropdownField)?.value?.toLongOrNull()
        val disputeCategory =
            (allFields.find { it.key == "FIELD_DISPUTE_CATEGORY" && it is DropdownField } as? DropdownField)?.value?.toLongOrNull()

        // True while no dispute type is chosen, or type 4 is chosen without a sector
        val areMandatoriesSectorAndCategoryEmpty = !(disputeType != null && (disputeType != 4L || disputeSector != null))

        when (field.key) {
            "FIELD_DISPUTE_TYPE" -> {
                // A new type invalidates everything below it. Each dependent field is cleared both
                // on the field and in usersInput so no stale choice is submitted.
                allFields.find { it.key == "FIELD_DISPUTE_SECTOR_TYPE" && it is DropdownField }?.let {
                    it as DropdownField
                    it.options = getDisputeSectorOptions(disputeType)
                    it.value = null
                    usersInput["FIELD_DISPUTE_SECTOR_TYPE"] = null
                    // The sector is shown and required only for type 4.
                    it.mandatory = (disputeType != null && disputeType == 4L)
                    it.hidden = (disputeType == null || disputeType != 4L)
                }

                allFields.find { it.key == "FIELD_DISPUTE_CATEGORY" && it is DropdownField }?.let {
                    it as DropdownField
                    // When the type is not 4, or no type is chosen, categories load without a
                    // sector. For type 4 they stay empty until a sector is picked.
                    it.options =
                        if (disputeType == null || disputeType != 4L) getDisputeCategoryOptions(null) else listOf()
                    it.value = null
                    usersInput["FIELD_DISPUTE_CATEGORY"] = null
                    it.hidden = areMandatoriesSectorAndCategoryEmpty
                }

                allFields.find { it.key == "FIELD_DISPUTE_SUBJECT" && it is DropdownField }?.let {
                    it as DropdownField
                    it.options = listOf()
                    it.value = null
                    usersInput["FIELD_DISPUTE_SUBJECT"] = null
                    it.mandatory = true
                    // The options were just emptied, so the subject is always hidden after a type
                    // change.
                    it.hidden = areMandatoriesSectorAndCategoryEmpty == true || disputeCategory == null || it.options.isEmpty()
                }
                updatedFields.addAll(
                    listOf("FIELD_DISPUTE_SECTOR_TYPE", "FIELD_DISPUTE_CATEGORY", "FIELD_DISPUTE_SUBJECT")
                )
            }

            "FIELD_DISPUTE_SECTOR_TYPE" -> {
                // The category list is built from the sector that was just picked.
                val newSector = (field as? DropdownField)?.value?.toLongOrNull()
                allFields.find { it.key == "FIELD_DISPUTE_CATEGORY" && it is DropdownField }?.let {
                    it as DropdownField
                    it.options = getDisputeCategoryOptions(newSector)
                    it.value = null
                    usersInput["FIELD_DISPUTE_CATEGORY"] = null
                    it.hidden = areMandatoriesSectorAndCategoryEmpty
                }

                allFields.find { it.key == "FIELD_DISPUTE_SUBJECT" && it is DropdownField }?.let {
                    it as DropdownField
                    it.options = listOf()
                    it.value = null
                    usersInput["FIELD_DISPUTE_SUBJECT"] = null
                    it.mandatory = true
                    // As with a type change, the emptied options keep the subject hidden until a
                    // category is chosen.
                    it.hidden = areMandatoriesSectorAndCategoryEmpty || disputeCategory == null || it.options.isEmpty()
                }
                updatedFields.addAll(listOf("FIELD_DISPUTE_CATEGORY", "FIELD_DISPUTE_SUBJECT"))
            }

            "FIELD_DISPUTE_CATEGORY" -> {
                val newCategory = (field as? DropdownField)?.value?.toLongOrNull()
                allFields.find { it.key == "FIELD_DISPUTE_SUBJECT" && it is DropdownField }?.let {
                    it as DropdownField
                    it.options = getDisputeSubjectOptions(newCategory)
                    it.hidden =
                        areMandatoriesSectorAndCategoryEmpty || disputeCategory == null || it.options.isEmpty()
                    // Required unless a category is chosen and it has no subjects. For example, a
                    // category with zero subjects leaves the subject optional and hidden.
                    it.mandatory =
                        (disputeCategory != null && it.options.isEmpty()).not()
                    it.value = null
                    usersInput["FIELD_DISPUTE_SUBJECT"] = null
                }
                updatedFields.addAll(listOf("FIELD_DISPUTE_SUBJECT"))
            }

            "FIELD_DISPUTE_SUBJECT" -> {
                val selectedSubjectId =
                    (field as? DropdownField)?.value?.toLongOrNull()

                allFields.find { it.key == "FIELD_SUBJECT_DESCRIPTION" && it is EditTextField }?.let {
                    it as EditTextField
                    // A null or unmatched subject id hides the description and makes it optional.
                    // Any subject change also blanks the description.
                    it.hidden = OTHER_SUBJECT_TYPE_KEYS.contains(selectedSubjectId).not()
                    it.mandatory = OTHER_SUBJECT_TYPE_KEYS.contains(selectedSubjectId)
                    it.value = ""
                }
                updatedFields.add("FIELD_SUBJECT_DESCRIPTION")
            }

            "FIELD_ADD_CLAIM_DEMAND" -> {
                (field as? AddClaimDemandField)?.let {
                    // The field is given this controller's claim demand list on every change.
                    it.values = addedClaimDemand
                    updatedFields.add(field.key)
                }
            }
        }
        // Keys of the fields whose state changed, so only those are refreshed.
        return updatedFields
    }

    override fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        when (field) {
            is SelectOrAddUnitsManuallyField -> {
                mediator.value = CreateApplicationEvent.ShowAllSelectedProperties(
                    true,
                    drcRepo.applicationId,
                    field.selectedProperties,
                )
            }

            else -> {}
        }

    }

    override fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        when (field.key) {
            "FIELD_PLAINTIFFS_SELECTOR" -> {
                // Selections come from stepFields, not from the field passed in. If stepFields is
                // null, every selection is dropped.
                val selectedIds = stepFields?.find {
                    it.key == "FIELD_PLAINTIFFS_SELECTOR" && it is OwnersMultipleSelectorField
                }?.let {
                    it as OwnersMultipleSelectorField
                    it.selections
                }

                // Cleared first so that deselected parties are removed.
                selectedPlaintiffs.clear()
                // Only ids found in owners are kept, in the order of owners.
                selectedPlaintiffs.addAll(owners.filter { selectedIds?.contains(it.id) == true })
                // The selector is valid when at least one party is selected or was added manually.
                validationMap?.put(
                    "FIELD_PLAINTIFFS_SELECTOR",
                    manuallyAddedPlaintiffs.isNotEmpty() || selectedPlaintiffs.isNotEmpty()
                )
            }

            "FIELD_DEFENDANTS_SELECTOR" -> {
                val selectedIds = stepFields?.find {
                    it.key == "FIELD_DEFENDANTS_SELECTOR" && it is OwnersMultipleSelectorField
                }?.let {
                    it as OwnersMultipleSelectorField
                    it.selections
                }

                selectedDefendants.clear()
                selectedDefendants.addAll(owners.filter { selectedIds?.contains(it.id) == true })
                validationMap?.put(
                    "FIELD_DEFENDANTS_SELECTOR",
                    manuallyAddedDefendants.isNotEmpty() || selectedDefendants.isNotEmpty()
                )
            }
        }

    }
}
