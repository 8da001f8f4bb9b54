/*
 * Screen states for contract approval. Loading, Success and Failure serve the details and feedback
 * requests, and the three Downloading states track the PDF download.
 */
package ae.mitevel.dari.features.payment.status

import ae.mitevel.dari.core.remote.Result

sealed class ContractApproveViewState {

    object Loading : ContractApproveViewState()
    object Success : ContractApproveViewState()
    data class Failure(
        val errorMessage: Result.Error
    ) : ContractApproveViewState()

    object DownloadingDocument : ContractApproveViewState()
    object DownloadingSuccess : ContractApproveViewState()
    data class DownloadingFail(
        val error: String?,
    ) : ContractApproveViewState()

}
