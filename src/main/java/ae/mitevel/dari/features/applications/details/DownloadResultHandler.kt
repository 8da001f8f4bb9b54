/*
 * Turns a download Result into view-model updates in two ways: a small class that holds the view
 * model, and an extension function on the view model itself. Both emit OpenPDF with the file and
 * set DownloadingSuccess on success. Both set DownloadingFail on error and DownloadingDocument for
 * any other value.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.remote.Result

import java.io.File

class DownloadResultHandler(private val viewModel: ApplicationDetailsViewModel) {
  fun handle(result: Result<File>) {
    if (result is Result.Success) {
      viewModel._event.value = ApplicationDetailsEvent.OpenPDF(result.data)
      viewModel._state.value = ApplicationDetailsViewState.DownloadingSuccess
    } else if (result is Result.Error) {
      viewModel._state.value = ApplicationDetailsViewState.DownloadingFail(result)
    } else viewModel._state.value = ApplicationDetailsViewState.DownloadingDocument
  }
}

fun ApplicationDetailsViewModel.handleDownloadResult(result: Result<*>) {
    // This function accepts a Result of any type, so a Success is expected to carry a File and its
    // payload is cast.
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
