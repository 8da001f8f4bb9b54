/*
 * Represents each user interaction with the filter screen as one case of a sealed hierarchy, so a
 * `when` over it can be exhaustive. Data cases pair the filter item being edited with its new
 * value, such as a checked state, chosen option, text, date or date range, while the three objects
 * carry no data.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import ae.mitevel.dari.core.local.entity.filter.DateFilterItem
import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.MultiOptionFilterItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.SoftFilterItem
import ae.mitevel.dari.core.local.entity.filter.SoftFilterOption
import ae.mitevel.dari.core.local.entity.filter.SwitchFilterItem
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem

import java.util.Date

sealed class FilterAction {
    data class CheckSwitchFilterItem(
        val item: SwitchFilterItem,
        val isChecked: Boolean
    ) : FilterAction()

    data class SelectSingleOption(
        val item: SingleSelectionFilterItem,
        val option: FilterOptionItem
    ) : FilterAction()

    /**
     * isChecked gives the option's new checked state, so one action type covers both checking and
     * unchecking an option.
     */
    data class SelectMultiOption(
        val item: MultiSelectionFilterItem,
        val option: FilterOptionItem,
        val isChecked: Boolean,
    ) : FilterAction()

    data class UpdateTextFilterValue(
        val item: TextInputFilterItem,
        val value: String
    ) : FilterAction()

    data class SelectDate(
        val item: DateFilterItem,
        val date: Date
    ) : FilterAction()

    data class SelectDateRange(
        val item: DateRangeFilterItem,
        val fromDate: Date,
        val toDate: Date,
    ) : FilterAction()

    data class UpdateSoftFilterValue(
        val item: SoftFilterItem,
        val option: SoftFilterOption
    ) : FilterAction()

    /**
     * Unlike the other data cases this carries only the item and no separate value, so any change
     * must be read from the item itself.
     */
    data class UpdateMultiOptionFilterItem(
        val item: MultiOptionFilterItem
    ) : FilterAction()

    /**
     * Declared as objects because they hold no state, so one shared instance serves every
     * dispatch.
     */
    object ApplyFilterOnDismiss : FilterAction()

    object ApplyFilter : FilterAction()

    object ClearAll : FilterAction()
}
