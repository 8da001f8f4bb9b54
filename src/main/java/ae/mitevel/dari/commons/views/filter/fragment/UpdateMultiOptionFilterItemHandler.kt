/*
 * Refreshes a multi-option item in the view model: runs the override against the current filter
 * items, then stores the item's getValue() result under its id.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import ae.mitevel.dari.core.local.entity.filter.copyThenSetValue

internal class UpdateMultiOptionFilterItemHandler(
    private val viewModel: FiltersViewModel
) {
    suspend operator fun invoke(action: FilterAction.UpdateMultiOptionFilterItem) {
        action.item.run {
            viewModel.overrideFromMultiOptionFilterItem(viewModel.filterItems, this)
            // Filter items are read again after the override call, so the value is set on whatever
            // that call left.
            viewModel.filterItems = viewModel.filterItems.copyThenSetValue(id, getValue())
        }
    }
}
