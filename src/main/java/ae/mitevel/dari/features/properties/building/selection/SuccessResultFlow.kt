/*
 * Keeps only Result.Success values from a flow of results, while the output stays typed as
 * Result<*>.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessResultFlow(private val flow: Flow<Result<*>>) : Flow<Result<*>> {
    override suspend fun collect(collector: FlowCollector<Result<*>>) {
        flow.collect {
            // Results that are not a success are discarded.
            if (it is Result.Success) {
                collector.emit(it)
            }
        }
    }
}
