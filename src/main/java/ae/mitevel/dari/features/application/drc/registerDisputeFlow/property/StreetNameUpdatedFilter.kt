/*
 * Filters a wrapped flow down to StreetNameUpdated actions in upstream order, discarding other
 * values, null included.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreetNameUpdatedFilter(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Nothing is collected until collect is called, and each call collects the upstream flow
        // again.
        flow.collect { value ->
            if (value is AddPropertyManuallyAction.StreetNameUpdated) {
                collector.emit(value)
            }
        }
    }
}
