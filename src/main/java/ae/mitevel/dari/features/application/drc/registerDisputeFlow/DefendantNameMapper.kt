/*
 * Maps a dispute party to a display name, choosing nameAr or nameEn through the ifArabic/then
 * helpers according to isAr.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.remote.response.DRCParty

private class DefendantNameMapper(private val isAr: Boolean) : (DRCParty) -> String {
    override fun invoke(party: DRCParty): String =
        party.nameAr.ifArabic(isAr).then(party.nameEn)
}
