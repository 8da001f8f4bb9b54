package ae.mitevel.dari.commons.views.dialog.confirm

/**
 * Actions ConfirmDialog handles; Confirm runs the callback, both close the dialog.
 */
sealed class ConfirmDialogEvent {
    object Dismiss : ConfirmDialogEvent()
    object Confirm : ConfirmDialogEvent()
}
