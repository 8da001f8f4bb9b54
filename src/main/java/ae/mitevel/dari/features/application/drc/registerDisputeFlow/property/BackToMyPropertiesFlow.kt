/*
 * Narrows an untyped upstream flow to just its BackToMyProperties actions, emitting each match in
 * upstream order.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BackToMyPropertiesFlow(
    private val upstream: Flow<Any?>
) : Flow<AddPropertyManuallyAction.BackToMyProperties> {

    override suspend fun collect(collector: FlowCollector<AddPropertyManuallyAction.BackToMyProperties>) {
        upstream.collect {
            // The is check smart-casts the value, so nulls and other action types are dropped
            // without error.
            if (it is AddPropertyManuallyAction.BackToMyProperties) {
                collector.emit(it)
            }
        }
    }
}
