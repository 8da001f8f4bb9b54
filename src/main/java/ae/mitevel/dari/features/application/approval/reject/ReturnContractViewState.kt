/*
 * Request outcome for the return/reject screen: Loading while pending, then Success or a Failure
 * wrapping the repository error.
 */
package ae.mitevel.dari.features.application.approval.reject

import ae.mitevel.dari.core.remote.Result

sealed class ReturnContractViewState {
    object Success : ReturnContractViewState()
    data class Failure(val errorMessage: Result.Error) : ReturnContractViewState()

    object Loading : ReturnContractViewState()
}
