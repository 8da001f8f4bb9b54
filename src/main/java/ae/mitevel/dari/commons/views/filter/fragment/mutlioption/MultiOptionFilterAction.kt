/*
 * Actions the multi-option filter screen sends: toggling or choosing an option, clearing,
 * applying, and searching options by text.
 */
package ae.mitevel.dari.commons.views.filter.fragment.mutlioption

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem

sealed class MultiOptionFilterAction {
    /**
     * Carries the new check state, so one action covers both adding and removing an option.
     */
    data class OptionChecked(
        val item: MultiSelectionFilterItem,
        val option: FilterOptionItem,
        val isChecked: Boolean
    ) : MultiOptionFilterAction()

    data class OptionSelected(
        val item: SingleSelectionFilterItem,
        val option: FilterOptionItem,
    ) : MultiOptionFilterAction()

    /**
     * Plain objects, since these actions carry no payload and a single instance serves.
     */
    object ClearAll : MultiOptionFilterAction()
    object ApplyFilter : MultiOptionFilterAction()

    data class SearchOptions(val searchText: String) : MultiOptionFilterAction()
}
