/*
 * Narrows an untyped upstream flow to ClearAll actions: each collect call subscribes to upstream
 * through a ClearAllCollector wrapping the caller's collector.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClearAllFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Nothing is filtered until collect runs, and each collection gets its own wrapper.
        upstream.collect(
            collector = ClearAllCollector(
                downstream = collector
            )
        )
    }
}
