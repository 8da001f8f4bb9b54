/*
 * Wraps a flow of emirate-list results so every collection passes through EmiratesMapCollector,
 * which caches successful lists on the controller.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.local.entity.lookup.Emirate
import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmiratesMap(val srcFlow: Flow<Result<List<Emirate>>>, val controller: LongLeaseToMusatahaController) :
    Flow<Result<List<Emirate>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<Emirate>>>) {
        // Each collect call creates a new collector and collects the source again.
        srcFlow.collect(EmiratesMapCollector(collector, controller))
    }
}
