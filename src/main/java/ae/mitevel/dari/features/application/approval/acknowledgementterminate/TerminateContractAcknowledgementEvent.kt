/*
 * Lists the dialog's two one-off events: Dismiss closes it, and Submit runs the callback before
 * dismissing.
 */
package ae.mitevel.dari.features.application.approval.acknowledgementterminate

sealed class TerminateContractAcknowledgementEvent{
    object Dismiss : TerminateContractAcknowledgementEvent()
    object Submit: TerminateContractAcknowledgementEvent()
}
