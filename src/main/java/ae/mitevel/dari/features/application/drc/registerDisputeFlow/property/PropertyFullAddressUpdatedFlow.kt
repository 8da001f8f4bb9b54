/*
 * Turns an untyped flow into a typed stream of PropertyFullAddressUpdated actions by dropping
 * everything else.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PropertyFullAddressUpdatedFlow(
    private val upstream: Flow<Any?>
) : Flow<AddPropertyManuallyAction.PropertyFullAddressUpdated> {

    override suspend fun collect(collector: FlowCollector<AddPropertyManuallyAction.PropertyFullAddressUpdated>) {
        upstream.collect {
            // Values of other types, including null, are skipped, so if none match the returned
            // flow completes empty when the upstream does.
            if (it is AddPropertyManuallyAction.PropertyFullAddressUpdated) {
                collector.emit(it)
            }
        }
    }
}
