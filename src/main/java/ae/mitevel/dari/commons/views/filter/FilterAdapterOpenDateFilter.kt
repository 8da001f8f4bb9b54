/*
 * No-op callback taking a date filter item; invoking it has no effect.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.DateFilterItem

internal object FilterAdapterOpenDateFilter : (DateFilterItem) -> Unit {
    override fun invoke(item: DateFilterItem) {
    }
}
