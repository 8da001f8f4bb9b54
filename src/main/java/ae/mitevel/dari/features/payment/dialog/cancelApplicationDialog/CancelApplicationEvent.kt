/*
 * Lists the two outcomes the cancel dialog handles: close, or confirm and close.
 */
package ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog

sealed class CancelApplicationEvent {
    object Dismiss : CancelApplicationEvent()
    object CancelApplication : CancelApplicationEvent()
}
