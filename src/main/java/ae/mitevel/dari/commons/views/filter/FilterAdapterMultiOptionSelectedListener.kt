/*
 * No-op callback taking a multi-selection filter item, the toggled option and its checked state,
 * and ignoring all three arguments.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem

internal object FilterAdapterMultiOptionSelectedListener : (MultiSelectionFilterItem, FilterOptionItem, Boolean) -> Unit {
    override fun invoke(item: MultiSelectionFilterItem, option: FilterOptionItem, isChecked: Boolean) {
    }
}
