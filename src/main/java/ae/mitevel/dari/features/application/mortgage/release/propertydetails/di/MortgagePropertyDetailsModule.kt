/*
 * Provides the property details view model to Dagger. The module holds the fragment, and the
 * provider asks that fragment's ViewModelProvider for the model. The inline factory runs only when
 * no model exists yet for the fragment. It reads the navigation arguments and an activity-backed
 * resources loader at the moment of creation.
 */
package ae.mitevel.dari.features.application.mortgage.release.propertydetails.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.usecase.property.GetPropertyDetailsUseCase
import ae.mitevel.dari.features.application.mortgage.release.propertydetails.MortgagePropertyDetailsFragment
import ae.mitevel.dari.features.application.mortgage.release.propertydetails.MortgagePropertyDetailsFragmentArgs
import ae.mitevel.dari.features.application.mortgage.release.propertydetails.MortgagePropertyDetailsViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class MortgagePropertyDetailsModule(private val fragment: MortgagePropertyDetailsFragment) {

    @Provides
    fun provideViewModel(getPropertyDetailsUseCase: GetPropertyDetailsUseCase): MortgagePropertyDetailsViewModel {
        // The store belongs to the fragment, so a later injection returns the existing model and
        // ignores the use case passed to it.
        return ViewModelProvider(fragment, object : ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val resourcesLoader = ResourcesLoader(fragment.requireActivity())
                // The arguments are read lazily from the fragment, so create needs the fragment to
                // already hold its arguments bundle.
                val args by fragment.navArgs<MortgagePropertyDetailsFragmentArgs>()
                return MortgagePropertyDetailsViewModel(
                    propertyId = args.propertyId,
                    appId = args.applicationId,
                    resourcesLoader = resourcesLoader,
                    getPropertyDetailsUseCase = getPropertyDetailsUseCase,
                ) as T
            }
        }
        ).get(MortgagePropertyDetailsViewModel::class.java)
    }
}
