/*
 * Loads project-name lookups for the selected contract type and, on each successful result, stores
 * them on the view model and rebuilds its filters; results that are not Success are ignored. The
 * flag passed is true only for mortgage and off-plan types.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ProjectNamesLookUpRefresher(val model: ContractsViewModel) {

    suspend fun refresh() {
        model.lookUpsRepo.getProjectNamesLookUps(
            model.selectedContractSystemType in listOf(ContractSystemType.MORTGAGE, ContractSystemType.OFF_PLAN)
        ).collectLatest { result ->
            if (result is Result.Success) {
                model.projectNames = result.data
                model.initFilters()
            }
        }
    }
}

/** Reloads the project names for the selected tab in the view model's scope. */
internal fun ContractsViewModel.refreshProjectNamesLookUp() {
    // Each call launches a new coroutine that collects until its flow completes or viewModelScope
    // is cancelled.
    viewModelScope.launch { ProjectNamesLookUpRefresher(this@refreshProjectNamesLookUp).refresh() }
}
