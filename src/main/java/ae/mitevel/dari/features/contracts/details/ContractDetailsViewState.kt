/*
 * Lists the states the contract details screen can be in. Loading, Loaded and Failure cover
 * fetching the contract, and the other three track a document download.
 */
package ae.mitevel.dari.features.contracts.details

import ae.mitevel.dari.commons.ui.base.BaseViewState
import ae.mitevel.dari.core.remote.Result

sealed class ContractDetailsViewState : BaseViewState {
    object Loading : ContractDetailsViewState()
    object Loaded : ContractDetailsViewState()
    data class Failure(val error: Result.Error) : ContractDetailsViewState()

    object DownloadingDocument : ContractDetailsViewState()
    object DownloadingSuccess : ContractDetailsViewState()
    /**
     * Unlike Failure, this carries only a nullable message string.
     */
    data class DownloadingFail(val error: String?) : ContractDetailsViewState()
}
