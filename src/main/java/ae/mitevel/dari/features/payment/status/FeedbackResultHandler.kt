/*
 * Maps each emission of the feedback request onto the view model. Loading sets Loading, and an
 * error becomes Failure carrying that error. Success posts SuccessFeedback and then switches the
 * state to Success.
 */
package ae.mitevel.dari.features.payment.status

import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

@Suppress("LambdaBodyLayout")
class FeedbackResultHandler(
    private val mediatorLiveData: MediatorLiveData<*>,
    private val request: LiveData<*>,
    private val viewModel: ContractApprovalStatusViewModel
) : (Result<*>?) -> Unit {

    override fun invoke(result: Result<*>?) {
        // Any non-loading result detaches the request, including null, so the mediator stops
        // listening once the request has settled.
        if (result !is Result.Loading)
            mediatorLiveData.removeSource(request)

        when (result) {
            is Result.Success -> {
                viewModel._event.value =
                    ContractApprovalEvent.SuccessFeedback
                viewModel._state.value = ContractApproveViewState.Success
            }

            is Result.Error -> {
                viewModel._state.value = ContractApproveViewState.Failure(result)
            }

            is Result.Loading -> viewModel._state.value = ContractApproveViewState.Loading
            null -> {}
        }
    }
}
