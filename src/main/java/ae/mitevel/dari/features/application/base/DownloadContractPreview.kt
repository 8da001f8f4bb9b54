/*
 * Downloads a contract preview for the current application and maps each emitted result onto the
 * view model's event and state streams.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.remote.Result as DomainResult
import ae.mitevel.dari.core.utils.flowOF
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.downloadContractPreview(
    viewModel: CreateApplicationViewModel,
    event: CreateApplicationEvent,
) {

    flowOF {
        // The event must be a DownloadContract, or the cast throws. The view model's applicationId
        // is used when it is non-null, and the repository's otherwise.
        viewModel.applicationRepo.downloadPreviewContractByAppId(
            viewModel.applicationController.applicationType,
            viewModel.applicationId ?: viewModel.applicationRepo.applicationId,
            (event as CreateApplicationEvent.DownloadContract).outOutputPath,
            event.documentName
        )
    }.collectLatest {
        // Success emits OpenPDF before marking success. Any result other than Success or Error
        // counts as still downloading.
        when {
            it is DomainResult.Success -> {
                viewModel._event.value = CreateApplicationEvent.OpenPDF(it.data)
                viewModel._state.value = CreateApplicationViewState.DownloadingSuccess
            }

            it is DomainResult.Error -> viewModel._state.value = CreateApplicationViewState.DownloadingFail(it)
            else -> viewModel._state.value = CreateApplicationViewState.DownloadingDocument
        }

    }
}
