/*
 * Filters a flow of arbitrary values down to EntranceNumberUpdated actions, and each collect
 * starts its own upstream collection.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class EntranceNumberUpdatedFlow(
    private val upstream: Flow<Any?>
) : Flow<AddPropertyManuallyAction.EntranceNumberUpdated> {

    override suspend fun collect(collector: FlowCollector<AddPropertyManuallyAction.EntranceNumberUpdated>) {
        upstream.collect {
            if (it is AddPropertyManuallyAction.EntranceNumberUpdated) {
                // The emit call suspends until the downstream collector has handled the value, so
                // the upstream waits before producing the next one.
                collector.emit(it)
            }
        }
    }
}
