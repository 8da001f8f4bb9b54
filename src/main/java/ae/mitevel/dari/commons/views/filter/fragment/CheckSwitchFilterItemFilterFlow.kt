/*
 * Exposes an untyped Flow as FilterAction.CheckSwitchFilterItem values by collecting the upstream
 * through CheckSwitchFilterItemFilterCollector, and exceptions from the downstream collector
 * propagate out of that collection.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckSwitchFilterItemFilterFlow(private val upstream: Flow<Any?>) :
    Flow<FilterAction.CheckSwitchFilterItem> {
    override suspend fun collect(collector: FlowCollector<FilterAction.CheckSwitchFilterItem>) {
        upstream.collect(
            CheckSwitchFilterItemFilterCollector(
                collector
            )
        )
    }
}
