/*
 * Narrows an untyped Flow to FilterAction.ApplyFilter values by collecting the upstream through
 * ApplyFilterCollector, so each collect call starts its own upstream collection.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApplyFilterFlow(private val upstream: Flow<Any?>) : Flow<FilterAction.ApplyFilter> {
    override suspend fun collect(collector: FlowCollector<FilterAction.ApplyFilter>) {
        upstream.collect(
            ApplyFilterCollector(
                collector
            )
        )
    }
}
