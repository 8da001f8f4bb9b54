/*
 * Wraps a flow of mortgage bank lists so that each successful list is stored on the controller
 * before it is passed downstream.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow

import ae.mitevel.dari.core.local.entity.lookup.MortgageBank
import ae.mitevel.dari.core.remote.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MortgageBanksFlow(
    private val source: Flow<Result<List<MortgageBank>>>,
    private val controller: MortgageOwnerController,
) : Flow<Result<List<MortgageBank>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<MortgageBank>>>) {
        source.collect { result ->
            if (result is Result.Success)
                controller.mortgageBanks = result.data
            collector.emit(result)
        }
    }
}
