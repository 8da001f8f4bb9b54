/*
 * Wraps a downstream collector so that each successful insurance company list is stored on the
 * host controller before the value is passed on, while other results are forwarded untouched.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.local.entity.lookup.InsuranceCompany
import ae.mitevel.dari.core.remote.Result

import kotlinx.coroutines.flow.FlowCollector

// Tap-on-read collector: updates host before forwarding downstream.
internal class InsuranceCompaniesCollector(
    private val downstream: FlowCollector<Result<List<InsuranceCompany>>>,
    private val host: LongLeaseToMusatahaController,
) : FlowCollector<Result<List<InsuranceCompany>>> {

    override suspend fun emit(value: Result<List<InsuranceCompany>>) {
        // The host is updated before forwarding, so downstream handlers already see the new list
        // on the controller.
        if (value is Result.Success) host.insuranceCompanies = value.data
        downstream.emit(value)
    }
}
