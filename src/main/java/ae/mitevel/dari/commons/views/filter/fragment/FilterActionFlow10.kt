/*
 * Presents an untyped Flow as FilterAction.ExpandCategory values: each collect call collects the
 * upstream through a FilterActionCollector10 that wraps the given collector.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterActionFlow10(private val upstream: Flow<Any?>) : Flow<FilterAction.ExpandCategory> {
    override suspend fun collect(collector: FlowCollector<FilterAction.ExpandCategory>) {
        upstream.collect(
            FilterActionCollector10(
                collector
            )
        )
    }
}
