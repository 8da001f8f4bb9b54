/*
 * Handles a document download result. On success it emits an event to open the downloaded File as
 * a PDF and marks the download as succeeded. An error sets the download-failure state, and any
 * other result shows the downloading state.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import java.io.File

internal class DocumentDownloadHandler(
    private val mediator: MediatorLiveData<*>,
    private val request: LiveData<*>,
    private val model: ApplicationReviewViewModel
) : kotlin.jvm.functions.Function1<Result<*>, Unit> {

    override fun invoke(result: Result<*>) {
        if (result !is Result.Loading) {
            mediator.removeSource(request)
        }

        when (result) {
            is Result.Success -> {
                // Success data is cast to File, so the request must deliver a File on success.
                model._event.value = ApplicationReviewEvent.OpenPDF(result.data as File)
                model._state.value = ApplicationReviewViewState.DownloadingSuccess
            }
            is Result.Error -> model._state.value = ApplicationReviewViewState.DownloadingFail(result)
            else -> model._state.value = ApplicationReviewViewState.DownloadingDocument
        }
    }
}
