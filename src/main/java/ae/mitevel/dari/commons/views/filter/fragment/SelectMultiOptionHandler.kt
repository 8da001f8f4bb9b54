/*
 * Toggles one option id in a multi-selection item's selected ids, building a list from the item's
 * current ids and storing it as that item's value in the view model's filter items.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.copyThenSetValue

internal class SelectMultiOptionHandler(
    private val viewModel: FiltersViewModel
) {
    suspend operator fun invoke(option: FilterAction.SelectMultiOption) {
        option.option.id.let { optionId ->
            val filterItem: MultiSelectionFilterItem = option.item
            buildList {
                addAll(filterItem.selectedIds)
                val index: Int = indexOf(optionId)
                // Adding only when absent keeps ids unique; from [1, 2], checking 3 gives [1, 2,
                // 3], while checking 2 again leaves [1, 2].
                if (option.isChecked && index == -1) {
                    add(optionId)
                } else if (option.isChecked.not() && index >= 0) {
                    // Removes the occurrence found by indexOf; unchecking 2 from [1, 2] yields
                    // [1], and unchecking an absent id changes nothing.
                    removeAt(index)
                }
            }.also { selectedIds ->
                viewModel.filterItems = viewModel.filterItems.copyThenSetValue(filterItem.id, selectedIds)
            }
        }
    }
}
