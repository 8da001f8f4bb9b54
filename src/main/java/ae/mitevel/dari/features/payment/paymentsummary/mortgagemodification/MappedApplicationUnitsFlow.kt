/*
 * Wraps the units flow so that each collection passes through MappedApplicationUnitsCollector.
 * That collector saves the non-deleted units of a success into controller.properties and then
 * forwards each value unchanged; nothing runs until collect is called.
 */
package ae.mitevel.dari.features.payment.paymentsummary.mortgagemodification

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.remote.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedApplicationUnitsFlow(
    private val upstream: Flow<Result<List<ApplicationProperty>>>,
    private val controller: MortgageModificationPaymentController,
) : Flow<Result<List<ApplicationProperty>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<ApplicationProperty>>>) {
        upstream.collect(MappedApplicationUnitsCollector(collector, controller))
    }
}
