package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * The transformLatest step after the POA types: classifications per type, cities and countries
 * (emitLookups).
 */
internal class FetchLookupsFlatMapLatest(
    private val controller: AddPOAController,
) : suspend (FlowCollector<Result<*>>, Result<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<*>>, result: Result<Any?>) =
        collector.emitLookups(controller, result)
}
