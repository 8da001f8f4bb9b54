/*
 * Predicate matching law-firm details with the same representative user id and either the same
 * owner user id or owner company id; null ids equal null.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails

private class LawFirmMatcher(private val representative: LawFirmDetails) : (LawFirmDetails) -> Boolean {
    override fun invoke(details: LawFirmDetails): Boolean =
        details.representative?.userId == representative.representative?.userId
                && (details.ownerUserId == representative.ownerUserId
                || details.ownerCompanyId == representative.ownerCompanyId)
}
