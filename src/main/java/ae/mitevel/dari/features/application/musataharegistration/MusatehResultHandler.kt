/*
 * Turns the result of a musateh request into controller state and UI signals. Errors and loading
 * map straight to view states. On success it marks the add-musateh field valid, stores the party
 * as the controller's musateh and refills the field from the party. It then sends a success state,
 * followed by a refresh event for that field.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.commons.views.utils.toPartyField
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

internal class MusatehResultHandler(
    private val controller: MusatahaRegistrationApplicationController,
    private val party: Party,
) {

    suspend operator fun invoke(result: Result<*>) {
        when (result) {
            is Result.Error -> controller.sendApplicationState(
                CreateApplicationViewState.FetchingFieldDataFailed(result),
            )

            Result.Loading -> controller.sendApplicationState(CreateApplicationViewState.FetchingFieldData)
            is Result.Success -> {
                controller.validationMap?.put(MusatahaContractConst.Field.ADD_MUSATEH.key, true)
                // A party with no userId falls back to its companyId, so a company musateh still
                // carries an id.
                controller.musateh = party.copy(userId = party.userId ?: party.companyId)
                val field = party.toPartyField(controller.resourcesLoader, "", "", true)
                controller.addMusatehField?.values = listOf(field)
                controller.sendApplicationState(CreateApplicationViewState.FetchingFieldDataSuccess)
                controller.sendApplicationEvent(
                    CreateApplicationEvent.RefreshFields(
                        listOf(MusatahaContractConst.Field.ADD_MUSATEH.key),
                        true,
                    ),
                )
            }
        }
    }
}
