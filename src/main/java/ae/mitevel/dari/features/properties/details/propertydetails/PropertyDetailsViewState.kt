/*
 * Screen states for property details: loading, loaded, two error variants carrying a Result.Error,
 * and the progress, success or failure of a document download.
 */
package ae.mitevel.dari.features.properties.details.propertydetails

import ae.mitevel.dari.core.remote.Result

sealed class PropertyDetailsViewState {
    object Loading : PropertyDetailsViewState()
    data class Failure(val error: Result.Error) : PropertyDetailsViewState()
    data class Error(val error: Result.Error) : PropertyDetailsViewState()
    object Loaded : PropertyDetailsViewState()
    object DownloadingDocument : PropertyDetailsViewState()
    object DownloadingSuccess : PropertyDetailsViewState()
    data class DownloadingFail(val error: Result.Error) : PropertyDetailsViewState()
}
