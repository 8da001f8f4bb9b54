package ae.mitevel.dari.commons.views.filter.fragment

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.MultiOptionFilterItem

// Matches the multi-option filter item that has the same id as the selected one.
internal class MultiOptionItemMatcher(
    private val selected: MultiOptionFilterItem
) : Function1<FilterItem, Boolean> {
    override fun invoke(item: FilterItem): Boolean {
        // A matching id alone is not enough. An item of another kind that shares the id does not
        // match.
        return item.id == selected.id && item is MultiOptionFilterItem
    }
}
