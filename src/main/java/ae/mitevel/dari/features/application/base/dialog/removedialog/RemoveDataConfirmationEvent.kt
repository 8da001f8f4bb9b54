/*
 * This closed set of outcomes lets handleEvent's when cover Remove, Discard and Dismiss.
 */
package ae.mitevel.dari.features.application.base.dialog.removedialog

sealed class RemoveDataConfirmationEvent {
    object Remove : RemoveDataConfirmationEvent()
    object Discard : RemoveDataConfirmationEvent()
    object Dismiss : RemoveDataConfirmationEvent()
}
