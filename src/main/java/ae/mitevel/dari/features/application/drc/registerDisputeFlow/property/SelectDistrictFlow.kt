/*
 * Yields only SelectDistrict actions from an untyped upstream flow, and duplicates pass through
 * unchanged.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SelectDistrictFlow(
    private val upstream: Flow<Any?>
) : Flow<AddPropertyManuallyAction.SelectDistrict> {

    override suspend fun collect(collector: FlowCollector<AddPropertyManuallyAction.SelectDistrict>) {
        // Upstream exceptions or cancellation propagate out of collect, since nothing here catches
        // them.
        upstream.collect {
            if (it is AddPropertyManuallyAction.SelectDistrict) {
                collector.emit(it)
            }
        }
    }
}
