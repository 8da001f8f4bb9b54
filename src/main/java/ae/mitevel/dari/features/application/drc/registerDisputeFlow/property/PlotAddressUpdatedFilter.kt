/*
 * Narrows a wrapped flow to PlotAddressUpdated actions, keeping their order and skipping every
 * other value, null included, without error.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlotAddressUpdatedFilter(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { value ->
            if (value is AddPropertyManuallyAction.PlotAddressUpdated) {
                // The value is still typed Any?, so consumers must cast it to use its fields.
                collector.emit(value)
            }
        }
    }
}
