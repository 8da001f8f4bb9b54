/*
 * Maps manually entered property data to its full address, or an empty string when that is null.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData

private object FullAddressMapper : (ManualPropertyData) -> String {
    override fun invoke(property: ManualPropertyData): String =
        property.fullAddress ?: ""
}
