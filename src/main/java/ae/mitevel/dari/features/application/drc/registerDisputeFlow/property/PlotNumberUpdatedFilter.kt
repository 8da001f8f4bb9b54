/*
 * Forwards only PlotNumberUpdated actions from the wrapped flow; anything else, null included, is
 * skipped without error.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlotNumberUpdatedFilter(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { value ->
            if (value is AddPropertyManuallyAction.PlotNumberUpdated) {
                // Emit suspends until the downstream collector has handled the value, so the
                // upstream is paused meanwhile.
                collector.emit(value)
            }
        }
    }
}
