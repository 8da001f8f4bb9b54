/*
 * Supplies ResubmitContractViewModel through Dagger's Factory interface, resolving both
 * repositories from their providers on every call to get. The view model itself comes from a
 * ViewModelProvider factory bound to the module's fragment. A call returns the instance already in
 * that fragment's store when there is one. Navigation arguments and the context are read only when
 * a new instance has to be built. The result goes through Dagger's non-null check for provided
 * values before it is returned.
 */
package ae.mitevel.dari.features.companyresubmit.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.POARepo
import ae.mitevel.dari.features.companyresubmit.FragmentResubmitContractArgs
import ae.mitevel.dari.features.companyresubmit.ResubmitContractViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ResubmitContractModule_ProvideViewModelFactory(
        private val module: ResubmitContractModule,
        private val companyRepoProvider: Provider<CompanyRepo>,
        private val poaRepoProvider: Provider<POARepo>
) : Factory<ResubmitContractViewModel> {

    override fun get(): ResubmitContractViewModel {
        // Both repositories are resolved before the store lookup, even when a stored view model
        // means they will not be passed to a constructor.
        val companyRepo = companyRepoProvider.get()
        val poaRepo = poaRepoProvider.get()
        val viewModel = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The fragment is taken from the module rather than injected, so this factory
                // works only for the fragment instance the module was created with.
                val fragment = module.fragment
                val navArgs by fragment.navArgs<FragmentResubmitContractArgs>()
                return ResubmitContractViewModel(
                        companyRepo = companyRepo,
                        poaRepo = poaRepo,
                        applicationType = ApplicationTypeKey.getType(navArgs.applicationType),
                        applicationId = navArgs.applicationID,
                        resourcesLoader = ResourcesLoader(fragment.requireContext())
                                                ) as T
            }

        }.let {
            ViewModelProvider(module.fragment, it).get(ResubmitContractViewModel::class.java)
        }
        // checkNotNullFromProvides throws if the provision produced null, as Dagger requires for
        // values from @Provides methods.
        return Preconditions.checkNotNullFromProvides(viewModel)
    }
}
