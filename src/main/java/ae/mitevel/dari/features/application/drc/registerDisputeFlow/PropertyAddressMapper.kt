/*
 * Maps a property entity to its address text through the getAddress extension, passing isAr along.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.commons.ui.extensions.getAddress
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

private class PropertyAddressMapper(private val isAr: Boolean) : (PropertyEntity) -> String {
    override fun invoke(property: PropertyEntity): String =
        property.getAddress(isAr)
}
