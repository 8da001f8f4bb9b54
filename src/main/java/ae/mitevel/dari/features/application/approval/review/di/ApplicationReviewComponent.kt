/*
 * Declares the feature-scoped Dagger component that joins ApplicationReviewModule with bindings
 * exposed by CoreComponent and AnalyticComponent to build the review fragment's graph.
 */
package ae.mitevel.dari.features.application.approval.review.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.approval.review.FragmentApplicationReview

import dagger.Component

@FeatureScope
@Component(
    modules = [ApplicationReviewModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface ApplicationReviewComponent {
    /**
     * Fills the fragment's injectable members from this graph.
     */
    fun inject(fragment: FragmentApplicationReview)
}
