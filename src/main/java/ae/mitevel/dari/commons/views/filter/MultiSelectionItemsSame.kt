package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem

internal object MultiSelectionItemsSame : (FilterOptionItem, FilterOptionItem) -> Boolean {
    override fun invoke(oldItem: FilterOptionItem, newItem: FilterOptionItem): Boolean {
        // Identity is by id alone, so a changed name or checked state is treated as the same row.
        return oldItem.id == newItem.id
    }
}
