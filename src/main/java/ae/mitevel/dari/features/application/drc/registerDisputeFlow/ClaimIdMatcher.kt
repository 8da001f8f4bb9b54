/*
 * Predicate that matches a claim whose id equals the given claimId; used with removeAll.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.drc.DrcClaim

internal class ClaimIdMatcher(private val claimId: Long) : (DrcClaim) -> Boolean {
    override fun invoke(claim: DrcClaim): Boolean = claim.id == claimId
}
