/*
 * Passes FilterAction.SelectDateRange values on to the wrapped collector and discards everything
 * else, null included.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.FlowCollector

class SelectDateRangeFilterCollector(private val downstream: FlowCollector<FilterAction.SelectDateRange>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is FilterAction.SelectDateRange) downstream.emit(value)
    }
}
