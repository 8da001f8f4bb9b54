/*
 * Content comparator that MultiSelectionFilterAdapter passes second to BaseListAdapter; two
 * options match only when equals() reports them equal.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem

internal object MultiSelectionContentsSame : (FilterOptionItem, FilterOptionItem) -> Boolean {
    override fun invoke(oldItem: FilterOptionItem, newItem: FilterOptionItem): Boolean {
        return oldItem == newItem
    }
}
