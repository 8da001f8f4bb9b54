/*
 * Re-emits only the SelectProfessionalAction.Discard values from an upstream flow of untyped items
 * and silently drops everything else.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectProfessionalDiscardFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Upstream is collected anew on each collect call, so the filter adds no buffering or
        // shared state.
        upstream.collect { value ->
            if (value is SelectProfessionalAction.Discard) {
                collector.emit(value)
            }
        }
    }

}
