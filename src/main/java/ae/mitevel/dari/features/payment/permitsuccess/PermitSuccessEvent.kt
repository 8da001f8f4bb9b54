/*
 * One-shot events for the permit success screen: dismissing, opening applications, starting permit
 * or QR downloads, opening a downloaded PDF, copying text.
 */
package ae.mitevel.dari.features.payment.permitsuccess

import java.io.File

sealed class PermitSuccessEvent {

    object Dismiss : PermitSuccessEvent()
    object openApplications : PermitSuccessEvent()

    object StartPermitDownloading : PermitSuccessEvent()

    object StartQRDownloading : PermitSuccessEvent()

    data class OpenPDF(val file : File): PermitSuccessEvent()

    data class CopyTextToClipboard(val text:String): PermitSuccessEvent()

}
