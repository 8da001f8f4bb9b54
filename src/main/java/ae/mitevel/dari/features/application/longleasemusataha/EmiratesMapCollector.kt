/*
 * Sits between an emirates source flow and its downstream collector, storing each successful list
 * on the controller and forwarding every result unchanged.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.local.entity.lookup.Emirate
import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.flow.FlowCollector

// Caches successful emirates on the controller and passes every result on
class EmiratesMapCollector(val downlineFlow: FlowCollector<Result<List<Emirate>>>, val controller: LongLeaseToMusatahaController) :
    FlowCollector<Result<List<Emirate>>> {
    override suspend fun emit(value: Result<List<Emirate>>) {
        if (value is Result.Success) {
            controller.emirates = value.data
        }
        // Forwarding after the write lets downstream see the updated controller.emirates.
        // Non-success results keep the old list.
        downlineFlow.emit(value)
    }
}
