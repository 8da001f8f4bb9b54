package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.SoftFilterOption

internal class SoftFilterOptionSelection(
    private val adapter: FilterAdapter.SoftFilterVH.SoftFilterOptionAdapter
) : (SoftFilterOption) -> Unit {

    override fun invoke(item: SoftFilterOption) {
        // Finds the previously selected row, preferring the local choice over the filter's saved
        // value.
        val selectedIndex = adapter.filterItem?.options.orEmpty().indexOfFirst { filterItem ->
            filterItem.value == (adapter.currentSelectedValue ?: adapter.filterItem?.selectedValue)
        }
        // With no matching row, only the callback below runs.
        if (selectedIndex >= 0) {
            adapter.currentSelectedValue = item.value
            adapter.notifyItemChanged(selectedIndex, selectedIndex)
        }
        // Requires filterItem to be set.
        adapter.onOptionSelected(adapter.filterItem!!, item)
    }
}
