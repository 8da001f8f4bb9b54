package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.remote.Result

import java.io.File

/**
 * Turns one license download result into one UI state, and passes the file on success.
 */
suspend fun handleLicenseDownloadResult(model: BrokerRegistrationViewModel, result: Result<File>) {
    when (result) {
        is Result.Error -> model.pushDownloadResultErrorUIState(result)
        is Result.Success -> model.pushLicenseReadyResultUIState(result.data)
        else -> {
            // Any other state means the download is still in progress
            model.pushIsDownloadingUISate()
        }
    }
}
