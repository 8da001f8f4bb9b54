/*
 * Reacts to each state of a cancel-application request seen through a MediatorLiveData. Loading
 * shows the fetching state. Success dismisses the screen and logs a success event. An error sets a
 * failure state and logs a failure event.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.remote.Result as DomainResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class CancelApplicationResultHandler(
    private val viewModel: CreateApplicationViewModel,
    private val cancelApplicationData: LiveData<*>,
    private val result: MediatorLiveData<*>
) : (DomainResult<Any?>) -> Unit {
    override fun invoke(cancelApplicationResult: DomainResult<Any?>) {
        // Only a final result detaches the cancel source from the mediator, so Loading leaves it
        // observed until success or error arrives.
        if (cancelApplicationResult !is DomainResult.Loading) {
            result.removeSource(cancelApplicationData)
        }
        when (cancelApplicationResult) {
            is DomainResult.Success -> {
                viewModel._event.value = CreateApplicationEvent.Dismiss
                viewModel.applicationDetailsEvents("application_details_cancel_application_success")
            }

            is DomainResult.Error -> {
                // The error reuses the field-data failure state and carries the whole result.
                viewModel._state.value = CreateApplicationViewState.FetchingFieldDataFailed(
                    cancelApplicationResult
                )
                viewModel.applicationDetailsEvents("application_details_cancel_application_failure")
            }

            is DomainResult.Loading -> viewModel._state.value =
                CreateApplicationViewState.FetchingFieldData
        }
    }
}
