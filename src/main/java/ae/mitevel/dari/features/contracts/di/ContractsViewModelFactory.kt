/*
 * Builds ContractsViewModel from the injected repositories plus state taken from the module's
 * fragment. That state includes its navigation arguments, the onApplyFilter value of the
 * main-filters view model, the current and previous saved-state handles, and a resources loader
 * over its context. create ignores modelClass and always returns a ContractsViewModel cast to T.
 */
package ae.mitevel.dari.features.contracts.di

import ae.mitevel.dari.commons.analytic.manager.contract.ContractsAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.mainFiltersViewModel
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.contract.list.ContractRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.features.contracts.ContractsViewModel
import ae.mitevel.dari.features.contracts.FragmentContractsArgs
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class ContractsViewModelFactory(
    private val module: ContractListModule,
    private val contractRepo: ContractRepo,
    private val lookUpsRepo: LookUpsRepo,
    private val userRepo: UserRepo,
    private val contractsAnalytics: ContractsAnalytics
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment = module.fragment
        // The navArgs delegate is lazy and reads the fragment's arguments bundle the first time
        // args is used, inside the constructor call below.
        val args by fragment.navArgs<FragmentContractsArgs>()
        val mainFiltersViewModel = fragment.mainFiltersViewModel()

        // requireContext throws IllegalStateException when the fragment is not attached. A null
        // poaSearchType defaults to "CONTRACT".
        @Suppress("UNCHECKED_CAST")
        return ContractsViewModel(
            contractRepo,
            lookUpsRepo,
            mainFiltersViewModel.onApplyFilter,
            fragment.currentSavedStateHandle(),
            ResourcesLoader(fragment.requireContext()),
            fragment.previousSavedStateHandle(),
            args.openMode,
            args.systemType,
            userRepo,
            args.initFilters,
            contractsAnalytics,
            args.serviceType,
            args.poaSearchType ?: "CONTRACT",
            args.poaPartyTypeId
        ) as T
    }
}
