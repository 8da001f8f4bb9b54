/*
 * No-op callback typed for a single-selection filter item and its chosen option; it ignores both
 * arguments when invoked.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem

internal object FilterAdapterOptionSelectedListener : (SingleSelectionFilterItem, FilterOptionItem) -> Unit {
    override fun invoke(item: SingleSelectionFilterItem, option: FilterOptionItem) {
    }
}
