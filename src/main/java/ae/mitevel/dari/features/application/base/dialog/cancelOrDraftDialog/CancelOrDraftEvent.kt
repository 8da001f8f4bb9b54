/*
 * Names the three outcomes the dialog handles: close, save as draft, or cancel the application.
 */
package ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog

sealed class CancelOrDraftEvent {

    object Dismiss : CancelOrDraftEvent()
    object SaveDraft : CancelOrDraftEvent()
    object CancelApplication : CancelOrDraftEvent()

}
