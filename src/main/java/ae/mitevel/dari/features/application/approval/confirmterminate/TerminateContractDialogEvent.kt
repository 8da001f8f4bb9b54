/*
 * Submit makes the dialog run its callback, then dismiss; Dismiss only closes it.
 */
package ae.mitevel.dari.features.application.approval.confirmterminate

sealed class TerminateContractDialogEvent {
    object Submit : TerminateContractDialogEvent()
    object Dismiss : TerminateContractDialogEvent()
}
