/*
 * Narrows an untyped Flow to FilterAction.UpdateSoftFilterValue by collecting the upstream through
 * UpdateSoftFilterValueFilterCollector, and exceptions thrown downstream propagate out of the
 * upstream collection.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateSoftFilterValueFilterFlow(private val upstream: Flow<Any?>) :
    Flow<FilterAction.UpdateSoftFilterValue> {
    override suspend fun collect(collector: FlowCollector<FilterAction.UpdateSoftFilterValue>) {
        upstream.collect(
            UpdateSoftFilterValueFilterCollector(
                collector
            )
        )
    }
}
