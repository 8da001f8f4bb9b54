/*
 * Applies a single-option choice: sets the checked flag on the item's matching option, runs the
 * view model's multi-option override, then stores the chosen option id as the item's value.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.copyThenSetValue

internal class SelectSingleOptionHandler(
    private val viewModel: FiltersViewModel
) {
    suspend operator fun invoke(option: FilterAction.SelectSingleOption) {
        val filterItem = option.item
        option.option.also { newOption ->
            val selected: FilterOptionItem? =
                filterItem.options.find { it.id == newOption.id }
            // If no option shares the new option's id, nothing is marked, but the id is still
            // stored below.
            selected?.isChecked = newOption.isChecked
        }
        viewModel.overrideFromMultiOptionFilterItem(viewModel.filterItems, filterItem)
        viewModel.filterItems = viewModel.filterItems.copyThenSetValue(filterItem.id, option.option.id)
    }
}
