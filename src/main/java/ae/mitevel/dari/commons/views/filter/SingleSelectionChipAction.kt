/*
 * Applies a chip's new checked state to its option, unchecks every other option with a different
 * id, then reports the holder's filter item and option.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem

internal class SingleSelectionChipAction(
    private val vh: FilterAdapter.SingleSelectionFilterChipsVH
) : (FilterOptionItem, Boolean) -> Unit {

    override fun invoke(item: FilterOptionItem, booleanValue: Boolean) {
        item.isChecked = booleanValue
        vh.filterItem?.options?.filter { it.id != item.id }?.forEach { it.isChecked = false }
        vh.filterItem?.let { vh.onOptionSelectedListener.invoke(it, item) }
    }
}
