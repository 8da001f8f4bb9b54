/*
 * Lists the screen states for loading the details and downloading. Both failure states carry the
 * Result.Error that caused them.
 */
package ae.mitevel.dari.features.issuecertificate

import ae.mitevel.dari.core.remote.Result

sealed class IssueCertificateViewState {

    object Loading : IssueCertificateViewState()

    object Loaded : IssueCertificateViewState()

    object DownloadingDocument : IssueCertificateViewState()

    data class LoadingFailed(val error: Result.Error) : IssueCertificateViewState()

    object DownloadingSuccess : IssueCertificateViewState()

    data class DownloadingFail(val error: Result.Error) : IssueCertificateViewState()

}
