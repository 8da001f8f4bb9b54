/*
 * Builds ContractAcceptedViewModel from the injected repo and store, plus navigation arguments and
 * a context read from the module's fragment when creation happens.
 */
package ae.mitevel.dari.features.contractaccepted.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.features.contractaccepted.ContractAcceptedViewModel
import ae.mitevel.dari.features.contractaccepted.FragmentContractAcceptedArgs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class ContractAcceptedViewModelFactory(
    private val module: ContractAcceptedModule,
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val keyValueDatabase: KeyValueDatabase
) : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The navArgs delegate is lazy. The fragment's arguments bundle is read only on first
        // access below, so create must run while the fragment has its arguments set.
        val navArgs by module.fragment.navArgs<FragmentContractAcceptedArgs>()

        // modelClass is ignored and this ViewModel type is always built, then cast unchecked to T.
        // requireContext means the fragment must be attached at this point.
        return ContractAcceptedViewModel(
            applicationReviewRepo,
            keyValueDatabase,
            ResourcesLoader(module.fragment.requireContext()),
            navArgs.applicationId,
            navArgs.currentApplicationStep,
            ApplicationTypeKey.getType(navArgs.applicationTypeKey.key)
        ) as T
    }
}
