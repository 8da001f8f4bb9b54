/*
 * Download states the project details screen shows: in progress, succeeded, or failed with an
 * optional message.
 */
package ae.mitevel.dari.features.directory.projects.details

sealed class DirectoryProjectDetailsViewState {
    data class DownloadingFail(val error: String?) : DirectoryProjectDetailsViewState()
    object DownloadingDocument : DirectoryProjectDetailsViewState()
    object DownloadingSuccess : DirectoryProjectDetailsViewState()
}
