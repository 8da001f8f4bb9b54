/*
 * Screen load states: in progress, finished, or failed carrying the repository's error result.
 */
package ae.mitevel.dari.features.companyresubmit

import ae.mitevel.dari.core.remote.Result

sealed class ResubmitContractViewState {
    object Loading : ResubmitContractViewState()
    object Loaded : ResubmitContractViewState()
    data class Error(val error: Result.Error) : ResubmitContractViewState()
}
