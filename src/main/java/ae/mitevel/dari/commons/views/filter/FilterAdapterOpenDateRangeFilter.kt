/*
 * No-op callback taking a date-range filter item; invoking it changes nothing.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterItem

internal object FilterAdapterOpenDateRangeFilter : (DateRangeFilterItem) -> Unit {
    override fun invoke(item: DateRangeFilterItem) {
    }
}
