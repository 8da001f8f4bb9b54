/*
 * Declares the feature-scoped Dagger graph that injects FragmentApplicationProperty, drawing
 * bindings from ApplicationPropertyModule and from the core and analytic components it depends on.
 */
package ae.mitevel.dari.features.applications.applicationbuilding.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.applications.applicationbuilding.FragmentApplicationProperty

import dagger.Component

@FeatureScope
@Component(
    modules = [ApplicationPropertyModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface ApplicationPropertyComponent {
    fun inject(applicationPropertyFragment: FragmentApplicationProperty)
}
