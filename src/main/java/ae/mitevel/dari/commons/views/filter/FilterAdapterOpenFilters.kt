/*
 * No-op callback taking a multi-option filter item; calling it has no effect.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.MultiOptionFilterItem

internal object FilterAdapterOpenFilters : (MultiOptionFilterItem) -> Unit {
    override fun invoke(item: MultiOptionFilterItem) {
    }
}
