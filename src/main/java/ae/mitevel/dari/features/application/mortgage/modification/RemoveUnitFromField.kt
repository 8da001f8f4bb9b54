/*
 * Removes a unit by plot id through the repository and, on success, keeps the controller's local
 * property list and the AddUnitsField in step with it. Each result kind maps to a view state.
 * Success also notifies listeners of the new field values and then runs onRemoveSuccess, while
 * error and loading only update the state.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

import androidx.lifecycle.MutableLiveData

internal suspend fun MortgageModificationController.removeUnitFromInputField(
    plotId: Long,
    field: ApplicationField,
    state: MutableLiveData<CreateApplicationViewState>,
    onRemoveSuccess: () -> Unit
) {
    when (val response = mortgageRepo.removeUnit(plotId)) {
        is Result.Success -> {
            // The local list is pruned first so that the field values rebuilt below no longer
            // contain the removed plot.
            properties.removeAll(RemovePlotPredicate(plotId))
            val list = ArrayList(properties.map { it.toPropertyEntity() })
            (field as AddUnitsField).values = list
            sendApplicationEvent(CreateApplicationEvent.NotifyMultipleFieldValueChanged(field.key, list))
            state.value = CreateApplicationViewState.FetchingFieldDataSuccess
            onRemoveSuccess()
        }

        is Result.Error -> {
            state.value = CreateApplicationViewState.FetchingFieldDataFailed(response)
        }

        Result.Loading -> {
            state.value = CreateApplicationViewState.FetchingFieldData
        }
    }
}
