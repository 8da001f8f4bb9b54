/*
 * Supplies the fragment's view model through a ViewModelProvider owned by the fragment, so an
 * existing instance in the fragment's store is reused rather than rebuilt. Dagger passes in the
 * two repositories. On first creation, the factory reads the navigation arguments and the
 * fragment's previousSavedStateHandle.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyFragment
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyFragmentArgs
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class AddPropertyManuallyModule(val fragment: AddPropertyManuallyFragment) {

    @Provides
    fun provideViewModel(
        lookUpsRepo: LookUpsRepo,
        drcRepo: DRCRepo
    ): AddPropertyManuallyViewModel {
        // Each call builds a new factory, but ViewModelProvider calls create only when the store
        // has no AddPropertyManuallyViewModel yet; otherwise the repositories passed here go
        // unused.
        return ViewModelProvider(
            fragment,
            object : ViewModelProvider.Factory {
                // The cast holds only because the lookup below asks for
                // AddPropertyManuallyViewModel; the factory ignores modelClass.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The arguments are read inside create, so they are parsed only when a new
                    // view model is built.
                    val args by fragment.navArgs<AddPropertyManuallyFragmentArgs>()
                    return AddPropertyManuallyViewModel(
                        args.applicationId,
                        args.applicationNumber,
                        fragment.previousSavedStateHandle(),
                        lookUpsRepo,
                        drcRepo
                    ) as T
                }
            }
        )[AddPropertyManuallyViewModel::class.java]
    }
}
