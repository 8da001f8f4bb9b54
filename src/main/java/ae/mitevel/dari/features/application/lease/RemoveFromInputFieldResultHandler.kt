/*
 * Handles each emission of a plot-removal request observed through a MediatorLiveData. Loading and
 * error become field-fetch view states. On success it removes the plot from the controller's
 * property details and address map selection, then tells the form that the multi-value field
 * changed. After that it sets the success state and runs the callback.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class RemoveFromInputFieldResultHandler(
    private val mediator: MediatorLiveData<CreateApplicationEvent>,
    private val request: LiveData<Result<Any>>,
    private val controller: LeaseController,
    private val plotId: Long,
    private val field: ApplicationField,
    private val state: MutableLiveData<CreateApplicationViewState>,
    private val onRemoveSuccess: () -> Unit,
) : (Result<Any>) -> Unit {
    override fun invoke(result: Result<Any>) {
        // Detaches the source once a final result arrives so later emissions are not handled
        // twice; Loading keeps the source attached.
        if (result !is Result.Loading) mediator.removeSource(request)
        when (result) {
            is Result.Success -> {
                controller.propertiesDetails.removeAll { it.id == plotId }
                controller.plotOnawaniAddressMapSelection.remove(plotId)
                // Sent after both removals, so the new selected list already excludes the plot.
                controller.sendApplicationEvent(
                    CreateApplicationEvent.NotifyMultipleFieldValueChanged(
                        field.key,
                        controller.getViewedSelectedPropertyList()
                    )
                )
                state.value = CreateApplicationViewState.FetchingFieldDataSuccess
                onRemoveSuccess()
            }

            is Result.Error -> state.value = CreateApplicationViewState.FetchingFieldDataFailed(result)
            Result.Loading -> state.value = CreateApplicationViewState.FetchingFieldData
        }
    }
}
