/*
 * Supplies AddRepresentativeViewModel for the fragment passed in at construction. The view model
 * is built from the fragment's navigation arguments, the saved state of its previous back-stack
 * entry, a DRCRepo and a ResourcesLoader over the fragment's context.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.AddRepresentativeFragment
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.AddRepresentativeFragmentArgs
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.AddRepresentativeViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class AddRepresentativeModule(val fragment: AddRepresentativeFragment) {

    @Provides
    fun provideViewModel(
        drcRepo: DRCRepo,
    ): AddRepresentativeViewModel {
        // The provider is scoped to the fragment, so create runs only when no
        // AddRepresentativeViewModel is stored for it yet. Later calls return the stored instance
        // and ignore the drcRepo passed in.
        return ViewModelProvider(
            fragment,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // navArgs parses the fragment's arguments through
                    // AddRepresentativeFragmentArgs.fromBundle on the first access of value, so a
                    // bad Bundle surfaces here as that method's exception.
                    val args = fragment.navArgs<AddRepresentativeFragmentArgs>()
                    // -1 marks an absent owner id
                    return AddRepresentativeViewModel(
                        applicationNumber = args.value.applicationNumber,
                        ownerUserId = if (args.value.ownerUserId!=-1L) args.value.ownerUserId else null,
                        ownerCompanyId = if (args.value.ownerCompanyId!=-1L) args.value.ownerCompanyId else null,
                        details = args.value.lawFirmDetails,
                        partySide = args.value.partySide,
                        savedStateHandle = fragment.previousSavedStateHandle(),
                        drcRepo = drcRepo,
                        resourcesLoader = ResourcesLoader(fragment.requireContext())
                    ) as T
                }
            }
        )[AddRepresentativeViewModel::class.java]
    }

}
