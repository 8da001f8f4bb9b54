package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.local.entity.lookup.InsuranceCompany
import ae.mitevel.dari.core.remote.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Tap-on-read mapper. On Success, caches the companies list on the host
// controller and forwards the result unchanged.
internal class InsuranceCompaniesFlow(
    private val source: Flow<Result<List<InsuranceCompany>>>,
    private val host: LongLeaseToMusatahaController,
) : Flow<Result<List<InsuranceCompany>>> {

    /**
     * Each collect runs source again with a fresh wrapping collector, so every collection
     * re-caches the companies on the host.
     */
    override suspend fun collect(collector: FlowCollector<Result<List<InsuranceCompany>>>) {
        source.collect(InsuranceCompaniesCollector(collector, host))
    }
}
