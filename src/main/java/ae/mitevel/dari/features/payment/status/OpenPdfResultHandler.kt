/*
 * Handles the result of a document download. Success posts an OpenPDF event with the downloaded
 * File and sets DownloadingSuccess. An error sets DownloadingFail with its message, and anything
 * else shows DownloadingDocument.
 */
package ae.mitevel.dari.features.payment.status

import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.io.File

@Suppress("LambdaBodyLayout")
class OpenPdfResultHandler(
    private val mediatorLiveData: MediatorLiveData<*>,
    private val request: LiveData<*>,
    private val viewModel: ContractApprovalStatusViewModel
) : (Result<*>?) -> Unit {

    override fun invoke(result: Result<*>?) {

        // The request is detached once it settles, while Loading keeps it attached.
        if (result !is Result.Loading)
            mediatorLiveData.removeSource(request)

        when (result) {
            is Result.Success -> {
                // If the success data is not a File, this cast throws ClassCastException.
                viewModel._event.value =
                    ContractApprovalEvent.OpenPDF(result.data as File)
                viewModel._state.value =
                    ContractApproveViewState.DownloadingSuccess
            }

            is Result.Error -> {
                viewModel._state.value =
                    ContractApproveViewState.DownloadingFail(result.errorMessage)
            }

            else -> {
                // This branch catches both Loading and null, so a null result also shows the
                // downloading state.
                viewModel._state.value =
                    ContractApproveViewState.DownloadingDocument
            }
        }
    }
}
