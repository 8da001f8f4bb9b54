/*
 * Reacts to the result of removing an entry from an add-party input field and mirrors each result
 * state into the controller's view state. On success it clears the controller's musateh and
 * empties the field's values. It then marks the ADD_MUSATEH entry as not valid and tells the view
 * that the field now holds an empty list. Only after that does it report success.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.core.local.entity.application.AddPartyField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

internal class RemoveFromInputFieldResultHandler(
    private val controller: MusatahaRegistrationApplicationController,
    private val field: ApplicationField,
) : suspend (Result<*>) -> Unit {
    override suspend fun invoke(result: Result<*>) {
        when (result) {
            is Result.Error -> controller.sendApplicationState(CreateApplicationViewState.FetchingFieldDataFailed(result))
            Result.Loading -> controller.sendApplicationState(CreateApplicationViewState.FetchingFieldData)
            is Result.Success -> {
                controller.musateh = null
                (field as AddPartyField).values = emptyList()
                // This step is skipped when validationMap is null.
                controller.validationMap?.set(MusatahaContractConst.Field.ADD_MUSATEH.key, false)
                controller.sendApplicationEvent(
                    CreateApplicationEvent.NotifyMultipleFieldValueChanged(
                        MusatahaContractConst.Field.ADD_MUSATEH.key,
                        emptyList()
                    )
                )
                controller.sendApplicationState(CreateApplicationViewState.FetchingFieldDataSuccess)
            }
        }

    }

}
