/*
 * Handles the result of loading fields. On success it starts a second, chained load of init data
 * and step fields on the same mediator. An error sets an error state and dismisses the screen.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.remote.Result as DomainResult
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class LoadFieldsResultHandler(
    private val viewModel: CreateApplicationViewModel,
    private val loadFieldsData: LiveData<*>,
    private val result: MediatorLiveData<Any>
) : (DomainResult<Any?>) -> Unit {
    override fun invoke(loadFieldsResult: DomainResult<Any?>) {
        if (loadFieldsResult !is DomainResult.Loading) {
            // Removing the finished source first leaves the mediator observing only the chained
            // source added below.
            result.removeSource(loadFieldsData)
        }
        when (loadFieldsResult) {
            is DomainResult.Success -> {
                // The repository's applicationId is reset to -1 before the chained load begins.
                viewModel.applicationRepo.applicationId = -1L

                // The callback is built with isRetry set to true and null optional arguments. It
                // receives every value of the chained source.
                val callback: LoadStepFieldsCallback = LoadStepFieldsCallback(
                    viewModel,
                    result,
                    null,
                    null,
                    isRetry = true
                )
                // The chained source is loadInitData on this same mediator, passed through
                // switchMapOnSuccess into LoadInitDataAndStepsRequest.
                result.addSource(
                    viewModel.applicationController.loadInitData(
                        null,
                        result,
                        null,
                    ).switchMapOnSuccess(
                        LoadInitDataAndStepsRequest(viewModel, null)
                    ),
                    CreateApplicationViewModelObserver(callback)
                )
            }

            is DomainResult.Error -> {
                viewModel._state.value = CreateApplicationViewState.LoadingFieldsError(loadFieldsResult)
                viewModel._event.value = CreateApplicationEvent.Dismiss
            }

            else -> viewModel._state.value = CreateApplicationViewState.LoadingFields
        }
    }
}
