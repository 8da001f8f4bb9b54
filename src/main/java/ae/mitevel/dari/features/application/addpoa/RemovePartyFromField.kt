/*
 * Removes a party through the repository. On success it drops the party from the controller, the
 * field's values and the user input, then refreshes and revalidates that field. The state shows
 * fetching before the call, and failed or success after it.
 */
package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.core.local.entity.application.AddPartyField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import androidx.lifecycle.MutableLiveData

internal suspend fun AddPOAController.removePartyFromField(
    state: MutableLiveData<CreateApplicationViewState>,
    partyId: Long,
    field: ApplicationField,
    userInput: MutableMap<String, Any?>,
    onRemoveSuccess: () -> Unit,
) {
    state.value = CreateApplicationViewState.FetchingFieldData
    // Any Result case other than Error or Success leaves the state at FetchingFieldData and
    // changes nothing else.
    when (val result = poaRepo.removeParty(partyId)) {
        is Result.Error -> {
            state.value = CreateApplicationViewState.FetchingFieldDataFailed(result)
        }

        is Result.Success -> {
            state.value = CreateApplicationViewState.FetchingFieldDataSuccess
            val addPartyField = field as? AddPartyField
            val newValues = (addPartyField?.values ?: mutableListOf()).toMutableList()

            if (field.key == AddPOAConstants.Field.FIRST_PARTIES.key) {
                // The same index is applied to the field values and the user input list, so all
                // three must hold the parties in the same order. If the id is absent, nothing is
                // removed, but the callback and refresh still run.
                val index = firstParties.indexOfFirst { it.partyId == partyId }
                if (index >= 0) {
                    firstParties.removeAt(index)
                    newValues.removeAt(index)
                    addPartyField?.values = newValues
                    (userInput[field.key] as? MutableList<*>)?.removeAt(index)
                }
            } else {
                // Any other field key is treated as the single second party and is cleared without
                // checking partyId.
                secondParty = null
                newValues.clear()
                addPartyField?.values = newValues
                (userInput[field.key] as? MutableList<*>)?.clear()
            }

            onRemoveSuccess()
            sendApplicationEvent(
                CreateApplicationEvent.RefreshFields(
                    fieldKeys = listOf(field.key),
                    revalidate = true,
                ),
            )
        }

        else -> Unit
    }
}
