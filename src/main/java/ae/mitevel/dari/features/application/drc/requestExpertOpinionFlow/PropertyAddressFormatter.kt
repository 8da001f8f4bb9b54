/*
 * Formats a PropertyEntity as an address through getAddress with isAr; the override narrows the
 * nullable function result to String.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.commons.ui.extensions.getAddress
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

class PropertyAddressFormatter(
   private val isAr: Boolean,
)  : (PropertyEntity) -> String? {
    override fun invoke(property: PropertyEntity): String {
        return property.getAddress(isAr)
    }
}
