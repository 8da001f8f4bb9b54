/*
 * Turns one filter selection into a stream of paged contracts and writes it into the given
 * collector. For lease and PMA tabs, when model.isCompanyOrHasNoInfo holds and every lease filter
 * the view model checks is unset, it sets the view model's no-information flag and emits nothing.
 * Otherwise it clears that flag and asks the repository for contracts, adding two POA filters when
 * the POA type is requested.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.contract.ContractEntity
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.utils.copy

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class ContractsFilterFlatMapper(val model: ContractsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<PagingDataWithSource<ContractEntity>>, data: ContractsViewModel.ContractsFilterData) {
        var listContractsFlow: Flow<PagingDataWithSource<ContractEntity>>
        // The lease check reads the view model's selected type, while the repository request below
        // uses data.contractSystemType.
        val isLease = listOf(ContractSystemType.LEASE, ContractSystemType.PMA).contains(model.selectedContractSystemType)
        val contractsAdvanceSearchNoInformation = model.specifyParamsToSearchContract
        // The reduce is true only when every filter whose id is in leaseFiltersToCheckNull has a
        // null value; with no such filters, reduceOrNull gives null and `?: true` counts that as
        // all unset. For example, two checked filters with values null and "x" give false and run
        // the query.
        listContractsFlow =
            if (isLease && model.isCompanyOrHasNoInfo &&
                (
                    data.filters.filter { it.id in model.leaseFiltersToCheckNull }
                        .map { it.getValue() == null }.reduceOrNull { acc, b -> acc && b } ?: true
                    )
            ) {
                contractsAdvanceSearchNoInformation.value = true
                // An empty flow completes at once, so emitAll returns without emitting any page.
                flow<PagingDataWithSource<ContractEntity>> {}
            } else {
                contractsAdvanceSearchNoInformation.value = false

                model.repo.listContracts(
                    filters = data.filters.copy().toMutableList().apply {
                        // Both POA values come from view model fields rather than from
                        // data.filters, and may be null.
                        if (data.contractSystemType == ContractSystemType.POA) {
                            add(
                                TextInputFilterItem(
                                    FilterConstants.Key.POA_SEARCH_TYPE,
                                    "",
                                    value = model.poaSearchType
                                )
                            )
                            add(
                                TextInputFilterItem(
                                    FilterConstants.Key.POA_PARTY_TYPE_ID,
                                    "",
                                    value = model.poaPartyTypeId
                                )
                            )
                        }
                    },
                    contractSystemType = data.contractSystemType,
                    contractStatus = data.contractStatus,
                    serviceType = data.serviceType,
                    scope = model.viewModelScope
                )
            }
        // Suspends while the chosen flow is collected into the collector, until that flow
        // completes.
        collector.emitAll(listContractsFlow)
    }
}
