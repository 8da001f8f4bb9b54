/*
 * Handles each download result from a mediator source. Success opens the file as a PDF, an error
 * reports the failure, and anything else shows progress.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.remote.Result as DomainResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.io.File

internal class DownloadResultHandler(
    private val viewModel: CreateApplicationViewModel,
    private val downloadData: LiveData<*>,
    private val result: MediatorLiveData<Any?>,
) : (DomainResult<Any?>) -> Unit {
    override fun invoke(downloadResult: DomainResult<Any?>) {
        // The source is removed only once a non-loading result arrives.
        if (downloadResult !is DomainResult.Loading) {
            result.removeSource(downloadData)
        }
        when (downloadResult) {
            is DomainResult.Success -> {
                // The success data must be a File, or the cast throws.
                viewModel._event.value = CreateApplicationEvent.OpenPDF(downloadResult.data as File)
                viewModel._state.value = CreateApplicationViewState.DownloadingSuccess
            }

            is DomainResult.Error -> viewModel._state.value = CreateApplicationViewState.DownloadingFail(
                downloadResult
            )

            else -> viewModel._state.value = CreateApplicationViewState.DownloadingDocument
        }
    }
}
