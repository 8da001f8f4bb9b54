/*
 * Narrows an untyped Flow to FilterAction.SelectDate by collecting the upstream through
 * SelectDateFilterCollector, once per collect call, inside the caller's coroutine.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectDateFilterFlow(private val upstream: Flow<Any?>) : Flow<FilterAction.SelectDate> {
    override suspend fun collect(collector: FlowCollector<FilterAction.SelectDate>) {
        upstream.collect(
            SelectDateFilterCollector(
                collector
            )
        )
    }
}
