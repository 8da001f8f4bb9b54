/*
 * Declares the feature-scoped Dagger component that uses ApplicationDetailsModule to inject
 * FragmentApplicationDetails. Its other bindings can come only from what CoreComponent and
 * AnalyticComponent expose.
 */
package ae.mitevel.dari.features.applications.details.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.applications.details.FragmentApplicationDetails

import dagger.Component

@Component(
    modules = [ApplicationDetailsModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
@FeatureScope
interface ApplicationDetailsComponent {

    fun inject(fragment: FragmentApplicationDetails)

}
