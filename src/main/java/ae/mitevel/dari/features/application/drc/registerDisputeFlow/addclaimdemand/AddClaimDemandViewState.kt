/*
 * The three states of the claim demand form's submit action.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand

sealed class AddClaimDemandViewState {
    object Submitting : AddClaimDemandViewState()
    object CanSubmit : AddClaimDemandViewState()
    object CanNotSubmit : AddClaimDemandViewState()
}
