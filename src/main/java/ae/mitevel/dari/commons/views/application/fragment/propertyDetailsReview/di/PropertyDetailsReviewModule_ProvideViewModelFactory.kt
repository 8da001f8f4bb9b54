/*
 * Dagger factory that calls the module's provideViewModel with a repository taken from its
 * provider on every get, and throws if that method returns null.
 */
package ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.di

import ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.PropertyDetailsReviewViewModel
import ae.mitevel.dari.core.repos.property.PropertyRepo

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PropertyDetailsReviewModule_ProvideViewModelFactory(
    private val module: PropertyDetailsReviewModule,
    private val propertyRepoProvider: Provider<PropertyRepo>
) : Factory<PropertyDetailsReviewViewModel> {

    /**
     * A repository is fetched on each call, yet the view model returned may be the one the
     * fragment's ViewModelProvider already keeps.
     */
    override fun get(): PropertyDetailsReviewViewModel = Preconditions.checkNotNullFromProvides(
        module.provideViewModel(propertyRepo = propertyRepoProvider.get())
    )
}
