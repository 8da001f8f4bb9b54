/*
 * Turns an Owner into one bulleted rejection-reason line, with the language choice fixed at
 * construction.
 */
package ae.mitevel.dari.features.applications.details.mapper

import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.core.remote.response.Owner

internal class MapperToLeaseReviewRejectReason(
    private val isEnglish: Boolean
) : (Owner) -> String {
    override fun invoke(owner: Owner): String {
        // The bullet sits directly before the reason with no space, and the name chosen by
        // getTextByLocal follows in parentheses.
        return "\u2022" + owner.rejectionReason + " (${getTextByLocal(
            owner.ownerNameEn,
            owner.ownerNameAr,
            isEnglish
        )})"
    }
}
