/*
 * Observes a request that deletes a manually added property; the request is a mediator source,
 * detached once a result other than Loading arrives. On success it removes the property from the
 * controller's list, copies the list into the field, updates the validation flag and asks the
 * screen to refresh that field. Every outcome goes through the controller's nullable state
 * callback rather than a local LiveData, so nothing is reported when that callback is null.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField
import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class RemoveFieldResultHandler(
    private val mediator: MediatorLiveData<CreateApplicationEvent>,
    private val request: LiveData<Result<Any>>,
    private val controller: DRCController,
    private val property: ManualPropertyData,
    private val field: ApplicationField
) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        if (result !is Result.Loading) {
            mediator.removeSource(request)
        }
        when (result) {
            is Result.Success -> {
                // The field receives a copy made by toList, so later edits to the controller's
                // list do not change what it holds; the cast throws for any other field type.
                controller.manuallyAddedProperties.remove(property)
                (field as SelectOrAddUnitsManuallyField).addedProperties =
                    controller.manuallyAddedProperties.toList()
                // Property selection counts as valid only while at least one manual property
                // remains.
                controller.validationMap?.put(
                    "FIELD_SELECT_ADD_PROPERTY",
                    controller.manuallyAddedProperties.isNotEmpty()
                )
                controller.sendApplicationEvent?.invoke(
                    CreateApplicationEvent.RefreshFields(listOf(field.key), true)
                )
                controller.sendApplicationState?.invoke(CreateApplicationViewState.FetchingFieldDataSuccess)
            }

            is Result.Error -> {
                controller.sendApplicationState?.invoke(
                    CreateApplicationViewState.FetchingFieldDataFailed(result)
                )
            }

            Result.Loading -> {
                controller.sendApplicationState?.invoke(CreateApplicationViewState.FetchingFieldData)
            }
        }
    }
}
