/*
 * Passes on only the OnwaniCoordinatesUpdated actions from a wrapped flow, in their upstream
 * order; other values, null included, are dropped.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnwaniCoordinatesUpdatedFilter(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each call to collect starts a new collection of the upstream flow.
        flow.collect { value ->
            if (value is AddPropertyManuallyAction.OnwaniCoordinatesUpdated) {
                collector.emit(value)
            }
        }
    }
}
