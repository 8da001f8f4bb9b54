/*
 * Maps each Result of a PDF download request onto the view model. A successful File emits OpenPDF
 * and sets DownloadingSuccess. An error sets DownloadingFail with that error. Any other value,
 * including Loading or null, sets DownloadingDocument.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import java.io.File

import kotlin.jvm.internal.Lambda

class DownloadPdfHandler2(
    private val mediator: MediatorLiveData<ApplicationDetailsEvent>,
    private val request: LiveData<Result<File>>,
    private val viewModel: ApplicationDetailsViewModel,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Unit {
    val result: Result<Any?>? = p1 as Result<Any?>?
    if (result !is Result.Loading) mediator.removeSource(request)

    // The request has been detached above unless the value was Loading, so a success or an error
    // is handled only once.
    if (result is Result.Success) {
      viewModel._event.value = ApplicationDetailsEvent.OpenPDF(result.data as File)
      viewModel._state.value = ApplicationDetailsViewState.DownloadingSuccess
    } else if (result is Result.Error) {
      viewModel._state.value = ApplicationDetailsViewState.DownloadingFail(result)
    } else viewModel._state.value = ApplicationDetailsViewState.DownloadingDocument
  }
}
