/*
 * Dagger module that holds the fragment so it can supply the fragment's view model. The
 * repositories come from the graph, while the application id, mode, already added ids and
 * application number come from the fragment's navigation arguments. The view model is fetched
 * through a ViewModelProvider tied to the fragment, so repeated provisions and configuration
 * changes reuse one stored instance.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.AddDRCPartyFragment
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.AddDRCPartyFragmentArgs
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.AddDRCPartyViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class AddDRCPartyModule(val fragment: AddDRCPartyFragment) {

    /**
     * Unscoped, so each call builds a new factory, but the provider returns the stored view model
     * when one exists.
     */
    @Provides
    fun provideViewModel(
        drcRepo: DRCRepo,
        companyRepo: CompanyRepo,
    ): AddDRCPartyViewModel {
        // Factory building the view model from the fragment's navigation arguments
        val factory = object : ViewModelProvider.Factory {
            // Runs only when the fragment has no AddDRCPartyViewModel stored yet.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // requireActivity throws if the fragment is not attached to an activity.
                val resourcesLoader = ResourcesLoader(fragment.requireActivity())
                val args by fragment.navArgs<AddDRCPartyFragmentArgs>()

                // The cast is unchecked because create is generic; it holds because this provider
                // is only asked for AddDRCPartyViewModel. A null addedIds array becomes an empty
                // list.
                @Suppress("UNCHECKED_CAST")
                return AddDRCPartyViewModel(
                    fragment.previousSavedStateHandle(),
                    drcRepo,
                    companyRepo,
                    args.applicationId,
                    args.addDrcPartyMode,
                    args.addedIds?.toList().orEmpty(),
                    resourcesLoader,
                    args.applicationNumber,
                ) as T
            }
        }
        return ViewModelProvider(fragment, factory)[AddDRCPartyViewModel::class.java]
    }
}
