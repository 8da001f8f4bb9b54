/*
 * Two events the dialog handles: close it, or submit the choice.
 */
package ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions

sealed class ContractClosureOptionsDialogEvent{
    object Dismiss: ContractClosureOptionsDialogEvent()
    object Submit: ContractClosureOptionsDialogEvent()
}
