/*
 * Gives Dagger the review view model by building it through an Android ViewModelProvider owned by
 * the fragment, so the same instance is kept while that owner's ViewModelStore lives. The factory
 * builds a view model from the fragment's navigation arguments, the injected repository and a
 * resources loader on the fragment's context, and only when the provider has no stored instance.
 */
package ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.FragmentPropertyDetailsReview
import ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.FragmentPropertyDetailsReviewArgs
import ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.PropertyDetailsReviewViewModel
import ae.mitevel.dari.core.repos.property.PropertyRepo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class PropertyDetailsReviewModule(
    private val fragment: FragmentPropertyDetailsReview
) {

    @Provides
    fun provideViewModel(propertyRepo: PropertyRepo): PropertyDetailsReviewViewModel {
        val viewModelFactory = object : ViewModelProvider.Factory {
            // The cast is unchecked because create ignores modelClass and always returns this one
            // view model type.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The arguments and requireContext are read inside create, so the fragment must be
                // attached and carry its navigation arguments when the view model is first
                // requested, or these calls throw.
                val navArgs by fragment.navArgs<FragmentPropertyDetailsReviewArgs>()
                return PropertyDetailsReviewViewModel(
                    applicationNumber = navArgs.applicationNumber,
                    propertySystemType = navArgs.propertySystemType,
                    propertyId = navArgs.plotId,
                    propertyRepo = propertyRepo,
                    resourcesLoader = ResourcesLoader(
                        context = fragment.requireContext()
                    )
                ) as T
            }
        }

        return ViewModelProvider(
            owner = fragment,
            factory = viewModelFactory
        ).get()
    }
}
