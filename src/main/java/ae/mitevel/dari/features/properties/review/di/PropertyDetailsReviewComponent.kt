/*
 * Dagger component, scoped to FeatureScope, that takes bindings from CoreComponent and
 * PropertyDetailsReviewModule to inject a FragmentPropertyDetailsReview.
 */
package ae.mitevel.dari.features.properties.review.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.properties.review.FragmentPropertyDetailsReview

import dagger.Component

@FeatureScope
@Component(modules = [PropertyDetailsReviewModule::class], dependencies = [CoreComponent::class])
interface PropertyDetailsReviewComponent {

    fun inject(fragment: FragmentPropertyDetailsReview)
}
