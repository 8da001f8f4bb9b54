/*
 * Turns a DRCParty into a display name, choosing between nameAr and nameEn through the
 * ifArabic/then helpers with the isAr flag.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.remote.response.DRCParty

class DefendantNameFormatter(
    private val isAr: Boolean,
)  : (DRCParty) -> String {
    override fun invoke(def: DRCParty): String {
        return def.nameAr.ifArabic(isAr) then def.nameEn
    }
}
