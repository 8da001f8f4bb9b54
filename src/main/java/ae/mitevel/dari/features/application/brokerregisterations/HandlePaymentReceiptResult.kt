package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.remote.Result

import java.io.File

/**
 * Uses the same mapping as the license download, so a receipt file reaches the license-ready
 * state.
 */
suspend fun handlePaymentReceiptResult(model: BrokerRegistrationViewModel, result: Result<File>) {
    when (result) {
        is Result.Error -> model.pushDownloadResultErrorUIState(result)
        is Result.Success -> model.pushLicenseReadyResultUIState(result.data)
        else -> {
            // Any other state means the download is still in progress
            model.pushIsDownloadingUISate()
        }
    }
}
