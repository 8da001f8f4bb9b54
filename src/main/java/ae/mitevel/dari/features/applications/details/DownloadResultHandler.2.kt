package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.remote.Result
import java.io.File

/**
 * Success emits OpenPDF before setting state; its data must be a File or the cast throws.
 */
fun ApplicationDetailsViewModel.handleDownloadResult(result: Result<*>) {
    when (result) {
        is Result.Success -> {
            _event.value = ApplicationDetailsEvent.OpenPDF(
                result.data as File
            )
            _state.value = ApplicationDetailsViewState.DownloadingSuccess
        }

        is Result.Error -> {
            _state.value = ApplicationDetailsViewState.DownloadingFail(result)
        }

        else -> {
            _state.value = ApplicationDetailsViewState.DownloadingDocument
        }
    }
}
