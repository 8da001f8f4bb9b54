/*
 * Handles a tap on a soft filter option: finds the previously selected row, stores the tapped
 * value as current, refreshes one row and reports the selection.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.SoftFilterOption

internal class SoftFilterOptionSelection(
    private val adapter: FilterAdapter.SoftFilterVH.SoftFilterOptionAdapter
) : (SoftFilterOption) -> Unit {

    override fun invoke(item: SoftFilterOption) {
        // The previous value is currentSelectedValue, or the filter item's selectedValue when
        // nothing has been chosen yet.
        val selectedIndex = adapter.filterItem?.options.orEmpty().indexOfFirst { filterItem ->
            filterItem.value == (adapter.currentSelectedValue ?: adapter.filterItem?.selectedValue)
        }
        // With no matching row, only the chosen row is refreshed before the callback below runs.
        adapter.currentSelectedValue = item.value
        if (selectedIndex >= 0) {
            adapter.notifyItemChanged(selectedIndex, selectedIndex)
        } else {
            val chosenIndex = adapter.filterItem?.options.orEmpty().indexOf(item)
            if (chosenIndex >= 0) adapter.notifyItemChanged(chosenIndex, chosenIndex)
        }
        adapter.onOptionSelected(adapter.filterItem!!, item)
    }
}
