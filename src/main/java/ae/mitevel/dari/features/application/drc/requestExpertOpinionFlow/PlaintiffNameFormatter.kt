/*
 * Builds a DRCParty display name from nameAr or nameEn, picked through the ifArabic/then helpers
 * by the isAr flag.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.remote.response.DRCParty

class PlaintiffNameFormatter(
    private val isAr: Boolean,
)  : (DRCParty) -> String {
    override fun invoke(party: DRCParty): String {
      return party.nameAr.ifArabic(isAr) then party.nameEn
    }
}
