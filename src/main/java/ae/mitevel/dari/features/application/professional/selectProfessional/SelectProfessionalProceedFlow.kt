/*
 * Filters an upstream Flow<Any> down to SelectProfessionalAction.Proceed values by collecting it
 * through SelectProfessionalProceedCollector.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectProfessionalProceedFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(SelectProfessionalProceedCollector(collector))
    }
}
