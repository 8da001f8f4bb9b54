/*
 * Screen states with two tracks: loading the details, and downloading a document. Each track's
 * failure state carries its Result.Error.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.remote.Result

sealed class ApplicationDetailsViewState {
    object Loading : ApplicationDetailsViewState()
    object Success : ApplicationDetailsViewState()
    object DownloadingDocument : ApplicationDetailsViewState()
    object DownloadingSuccess : ApplicationDetailsViewState()
    data class DownloadingFail(val error: Result.Error) : ApplicationDetailsViewState()
    data class Failure(val error: Result.Error) : ApplicationDetailsViewState()
}
