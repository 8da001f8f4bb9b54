/*
 * Dagger component for the review fragment: it takes the shared core graph as a dependency for the
 * property repository, adds the feature module, and fills the fragment's injected fields.
 */
package ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.di

import ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.FragmentPropertyDetailsReview
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(modules = [PropertyDetailsReviewModule::class], dependencies = [CoreComponent::class])
interface PropertyDetailsReviewComponent {

    fun inject(fragment: FragmentPropertyDetailsReview)
}
