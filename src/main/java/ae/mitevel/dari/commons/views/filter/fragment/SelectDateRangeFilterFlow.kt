/*
 * Filters an untyped Flow down to FilterAction.SelectDateRange values: each collect call runs one
 * upstream collection through SelectDateRangeFilterCollector, and it ends when the upstream
 * completes.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectDateRangeFilterFlow(private val upstream: Flow<Any?>) : Flow<FilterAction.SelectDateRange> {
    override suspend fun collect(collector: FlowCollector<FilterAction.SelectDateRange>) {
        upstream.collect(
            SelectDateRangeFilterCollector(
                collector
            )
        )
    }
}
