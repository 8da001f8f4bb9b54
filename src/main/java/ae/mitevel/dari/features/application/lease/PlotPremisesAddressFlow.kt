/*
 * A flow that turns a stream of batched premise lookup results into a stream of field-key lists.
 * Nothing runs until collect is called. Each call then collects the upstream flow again through a
 * new PlotPremisesAddressCollector, which wraps the caller's collector and updates the shared
 * otherFields.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlotPremisesAddressFlow(private val controller: LeaseController,
                                        private val otherFields: List<ApplicationField>,
                                        private val premiseResults: Flow<Result<List<Pair<Int, Result<String>>>>>) : Flow<Result<List<String>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<String>>>) { premiseResults.collect(PlotPremisesAddressCollector(controller, otherFields, collector)) }

}
