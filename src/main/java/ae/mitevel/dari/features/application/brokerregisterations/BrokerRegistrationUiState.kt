/*
 * Immutable snapshot of what the screen shows, changed through copy(); the defaults describe an
 * idle, error-free, enabled state with no fields loaded yet.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentsValidationIssues

data class BrokerRegistrationUiState(
    val screenFields: ScreenFields? = null,
    val isFetching: Boolean = false,
    val isDownloading: Boolean = false,
    val error: Result.Error? = null,
    val documentErrors : List<DocumentsValidationIssues>? = null,
    val downloadError: Result.Error? = null,
    val isScreenActionEnabled: Boolean = true
)
