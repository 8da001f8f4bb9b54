/*
 * Events from the add-claim screen: close it, report an error result, or submit a built claim.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand

import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.remote.Result

sealed class AddClaimDemandEvent {
    object Dismiss : AddClaimDemandEvent()
    data class ShowError(val error: Result.Error) : AddClaimDemandEvent()
    data class Submit(val claim: DrcClaim) : AddClaimDemandEvent()
}
