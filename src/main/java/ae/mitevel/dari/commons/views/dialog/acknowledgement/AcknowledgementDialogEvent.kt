/*
 * The two actions the acknowledgement dialog handles, each a singleton.
 */
package ae.mitevel.dari.commons.views.dialog.acknowledgement

sealed class AcknowledgementDialogEvent {
    object Dismiss : AcknowledgementDialogEvent()
    object Confirm : AcknowledgementDialogEvent()
}
