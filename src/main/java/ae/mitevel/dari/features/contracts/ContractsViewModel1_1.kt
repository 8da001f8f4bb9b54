package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.contract.ContractEntity
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import kotlinx.coroutines.flow.FlowCollector

// Starts the contracts stream with an empty page.
internal suspend fun emitEmptyContractsPage(collector: FlowCollector<PagingDataWithSource<ContractEntity>>) {
    // The page is built entirely from default constructor arguments.
    collector.emit(PagingDataWithSource())
}
