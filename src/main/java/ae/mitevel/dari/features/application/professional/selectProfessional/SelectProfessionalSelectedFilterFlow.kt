/*
 * Re-emits only the SelectProfessionalAction.SelectProfessional values from an upstream flow of
 * untyped items and drops all others.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectProfessionalSelectedFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call restarts upstream; emission suspends until the downstream collector
        // accepts each matching value.
        upstream.collect { value ->
            if (value is SelectProfessionalAction.SelectProfessional) {
                collector.emit(value)
            }
        }
    }

}
