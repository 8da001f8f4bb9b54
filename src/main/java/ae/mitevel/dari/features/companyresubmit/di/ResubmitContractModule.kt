/*
 * Supplies ResubmitContractViewModel to the fragment the module was built with. The provider wraps
 * construction in a ViewModelProvider factory bound to that fragment. The first request creates
 * the view model from the repositories, the navigation arguments and the fragment's context. Later
 * requests get the instance already stored for that fragment, so injecting again keeps the
 * existing screen state.
 */
package ae.mitevel.dari.features.companyresubmit.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.POARepo
import ae.mitevel.dari.features.companyresubmit.FragmentResubmitContract
import ae.mitevel.dari.features.companyresubmit.FragmentResubmitContractArgs
import ae.mitevel.dari.features.companyresubmit.ResubmitContractViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class ResubmitContractModule(val fragment: FragmentResubmitContract) {

    @Provides
    fun provideViewModel(
            companyRepo: CompanyRepo,
            poaRepo: POARepo,
    ): ResubmitContractViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The navigation arguments are read only inside create, so they are resolved only
                // when no stored instance exists; ApplicationTypeKey.getType maps the raw
                // applicationType argument to the type the view model expects.
                val navArgs by fragment.navArgs<FragmentResubmitContractArgs>()
                return ResubmitContractViewModel(
                        companyRepo = companyRepo,
                        poaRepo = poaRepo,
                        applicationType = ApplicationTypeKey.getType(navArgs.applicationType),
                        applicationId = navArgs.applicationID,
                        resourcesLoader = ResourcesLoader(fragment.requireContext())
                                   ) as T
            }
        }
        // Using the fragment as owner ties the instance to that fragment's ViewModelStore, which
        // is what makes repeated provisions return the same object.
        return ViewModelProvider(fragment, factory).get(ResubmitContractViewModel::class.java)
    }
}
