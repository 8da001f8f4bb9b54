/*
 * Exposes only the SelectCommunity actions from an untyped upstream flow, emitting them in order
 * on the collector's coroutine.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SelectCommunityFlow(
    private val upstream: Flow<Any?>
) : Flow<AddPropertyManuallyAction.SelectCommunity> {

    override suspend fun collect(collector: FlowCollector<AddPropertyManuallyAction.SelectCommunity>) {
        upstream.collect {
            // A null or any other value fails this check and is dropped.
            if (it is AddPropertyManuallyAction.SelectCommunity) {
                collector.emit(it)
            }
        }
    }
}
