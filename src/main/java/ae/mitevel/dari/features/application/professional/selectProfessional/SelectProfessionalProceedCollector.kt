/*
 * Wraps a downstream collector so that each value reaching emit is type-checked before anything is
 * passed on.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import kotlinx.coroutines.flow.FlowCollector

// Forwards only Proceed actions to the downstream collector.
class SelectProfessionalProceedCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Proceed is dropped without error. A Proceed is forwarded
        // unchanged as T.
        if (value is SelectProfessionalAction.Proceed) {
            downstream.emit(value)
        }
    }
}
