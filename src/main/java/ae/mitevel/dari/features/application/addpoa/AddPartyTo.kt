/*
 * Saves a party through the controller's POA repository and, on success, writes the saved party
 * into the controller's party data and into the field it was added from. The side is chosen from
 * controller.addToField, so that field must be set before the call. The screen state moves to
 * FetchingFieldData, then to the failed or success state. After a success the function refreshes
 * that field, reloads the parties-details step and clears addToField.
 */
package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.commons.views.utils.toPartyField
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.AddPartyField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PartySide
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

internal suspend fun addPartyTo(controller: AddPOAController, party: Party) {
    // FIRST_PARTY is picked only when addToField's key equals the first-parties key; any other
    // key, or a null addToField, falls to SECOND_PARTY.
    val side = when {
        controller.addToField?.key == AddPOAConstants.Field.FIRST_PARTIES.key -> PartySide.FIRST_PARTY
        else -> PartySide.SECOND_PARTY
    }
    controller.sendApplicationState(CreateApplicationViewState.FetchingFieldData)
    when (val result = controller.poaRepo.addParty(party, side)) {
        is Result.Error -> controller.sendApplicationState(
            CreateApplicationViewState.FetchingFieldDataFailed(result)
        )

        is Result.Success -> {
            controller.sendApplicationState(CreateApplicationViewState.FetchingFieldDataSuccess)

            val addToField = controller.addToField as? AddPartyField
            // The copy carries the id the repository returned, converted to Long, so later edits
            // of this party refer to the saved record.
            val updatedParty = party.copy(partyId = result.data.toLong())

            when (side) {
                PartySide.FIRST_PARTY -> {
                    val fields = addToField?.values.orEmpty().toMutableList()
                    val parties = controller.firstParties
                    // Matching on uniqueId lets a party that is already listed be replaced where
                    // it stands, not appended twice; the same index is used on fields, so the
                    // parties and the field values must stay in the same order.
                    val partyIndex = parties.indexOfFirst { it.uniqueId == updatedParty.uniqueId }
                    val partyField = updatedParty.toPartyField(
                        controller.resourcesLoader,
                        AddPOAConstants.Panel.FIRST_PARTIES.key,
                        isEditable = true
                    )
                    // Example: a match at index 1 removes and reinserts entry 1 in both lists,
                    // keeping the other entries where they were.
                    if (partyIndex >= 0) {
                        parties.removeAt(partyIndex)
                        parties.add(partyIndex, updatedParty)
                        fields.removeAt(partyIndex)
                        fields.add(partyIndex, partyField)
                    } else {
                        parties.add(updatedParty)
                        fields.add(partyField)
                    }
                    addToField?.values = fields
                }

                PartySide.SECOND_PARTY -> {
                    // The second side holds a single party, so the field's values become a
                    // one-item list and any earlier party is dropped.
                    controller.secondParty = updatedParty
                    addToField?.values = listOf(
                        updatedParty.toPartyField(
                            controller.resourcesLoader,
                            AddPOAConstants.Panel.SECOND_PARTIES.key,
                            isEditable = true
                        )
                    )
                }

                else -> Unit
            }
            // Only the originating field is refreshed; with a null addToField the key sent is
            // empty.
            controller.sendApplicationEvent(
                CreateApplicationEvent.RefreshFields(
                    listOf(
                        controller.addToField?.key.orEmpty()
                    ), true
                )
            )
            // The step was drawn again on the return from the add-party screen, which may come before
            // this answer (without the party, so the step stayed invalid): it is loaded again from the
            // parties now held.
            controller.sendApplicationEvent(
                CreateApplicationEvent.LoadStepFields(AddPOAConstants.Step.PARTIES_DETAILS.key)
            )
            // Cleared last because the steps above still read its key; a later call made without
            // setting it again counts as the second side.
            controller.addToField = null
        }

        else -> Unit
    }
}
