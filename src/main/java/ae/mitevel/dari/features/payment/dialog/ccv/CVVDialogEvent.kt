/*
 * Events for the CVV dialog. The view model turns Pay into DismissSendCVV.
 */
package ae.mitevel.dari.features.payment.dialog.ccv

sealed class CVVDialogEvent {
    object Dismiss : CVVDialogEvent()
    data class DismissSendCVV(val cvv: String) : CVVDialogEvent()

    data class Pay(val cvv: String) : CVVDialogEvent()
}
