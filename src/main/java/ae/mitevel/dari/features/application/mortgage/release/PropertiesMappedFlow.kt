/*
 * A flow that replays its source while recording each successful properties list on the
 * controller.
 */
package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.remote.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PropertiesMappedFlow(
    private val source: Flow<Result<List<ApplicationProperty>>>,
    private val controller: MortgageReleaseController
) : Flow<Result<List<ApplicationProperty>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<ApplicationProperty>>>) {
        // A fresh PropertiesFlowCollector wraps every collector, so each collection of this flow
        // updates the controller again.
        source.collect(PropertiesFlowCollector(collector, controller))
    }
}
