/*
 * Maps ManualPropertyData to its fullAddress, giving an empty string when that address is null.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData

object ManualFullAddressOrEmpty : (ManualPropertyData) -> String {
    override fun invoke(manualData: ManualPropertyData): String {
        return manualData.fullAddress ?: ""
    }

}
