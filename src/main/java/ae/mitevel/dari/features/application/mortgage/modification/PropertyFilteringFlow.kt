/*
 * Wraps a flow of property-list results and refreshes the controller's shared properties list from
 * each success as it passes through. Every upstream value, success or not, goes to the downstream
 * collector unchanged, after any list update. Nothing runs until collect is called, and each
 * collect call collects the upstream again.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.remote.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PropertyFilteringFlow(
    private val upstream: Flow<Result<List<ApplicationProperty>>>,
    private val controller: MortgageModificationController
) : Flow<Result<List<ApplicationProperty>>> {

    override suspend fun collect(collector: FlowCollector<Result<List<ApplicationProperty>>>) =
        with(controller) {
            upstream.collect(
                object : FlowCollector<Result<List<ApplicationProperty>>> {
                    override suspend fun emit(value: Result<List<ApplicationProperty>>) {
                        val result = value
                        // Keep only units explicitly marked as not deleted, then pass the result on unchanged
                        if (result is Result.Success) controller.run {
                            // Clearing first makes the list hold only the latest success; a
                            // non-success result leaves the earlier contents in place.
                            properties.clear()
                            properties.addAll(result.data.filter { it.isDeleted == false })
                        }
                        collector.emit(result)
                    }

                }
            )
        }

}
