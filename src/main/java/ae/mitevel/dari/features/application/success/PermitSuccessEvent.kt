/*
 * Lists the one-off actions the success screen's view model sends to its fragment. OpenPDF carries
 * the file to open and CopyTextToClipboard the text to copy.
 */
package ae.mitevel.dari.features.application.success

import java.io.File

sealed class PermitSuccessEvent {
    object Dismiss : PermitSuccessEvent()
    object StartPermitDownloading : PermitSuccessEvent()
    object openApplications : PermitSuccessEvent()
    object StartQRDownloading : PermitSuccessEvent()

    data class OpenPDF(val file: File) : PermitSuccessEvent()

    data class CopyTextToClipboard(val text: String) : PermitSuccessEvent()
}
