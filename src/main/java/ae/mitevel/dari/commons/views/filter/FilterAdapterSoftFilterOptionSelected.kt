/*
 * No-op callback receiving a soft filter item and the selected soft option; it ignores both.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.SoftFilterItem
import ae.mitevel.dari.core.local.entity.filter.SoftFilterOption

internal object FilterAdapterSoftFilterOptionSelected : (SoftFilterItem, SoftFilterOption) -> Unit {
    override fun invoke(item: SoftFilterItem, option: SoftFilterOption) {
    }
}
