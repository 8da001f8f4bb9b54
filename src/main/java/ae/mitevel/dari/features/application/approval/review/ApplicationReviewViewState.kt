/*
 * Lists the states the review screen can be in: loading with success or failure, and a separate
 * document download with its own progress, success and failure, where both failures carry a
 * Result.Error.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.remote.Result

sealed class ApplicationReviewViewState {
    object Loading : ApplicationReviewViewState()
    object Success : ApplicationReviewViewState()
    data class Failure(val errorMessage: Result.Error) : ApplicationReviewViewState()
    object DownloadingDocument : ApplicationReviewViewState()
    object DownloadingSuccess : ApplicationReviewViewState()
    data class DownloadingFail(val errorMessage: Result.Error) : ApplicationReviewViewState()
}
