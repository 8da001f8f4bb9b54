package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem

/**
 * Default selection listener; ignores all its arguments.
 */
internal object MultiSelectionOptionSelectedListener : (MultiSelectionFilterItem, FilterOptionItem, Boolean) -> Unit {
    override fun invoke(item: MultiSelectionFilterItem, option: FilterOptionItem, isChecked: Boolean) {
    }
}
