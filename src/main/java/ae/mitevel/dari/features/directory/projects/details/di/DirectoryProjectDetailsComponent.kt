/*
 * Declares the feature-scoped graph for the project details screen. It joins
 * DirectoryProjectDetailsModule with the bindings exposed by CoreComponent and AnalyticComponent,
 * and its single operation injects a DirectoryProjectDetailsFragment.
 */
package ae.mitevel.dari.features.directory.projects.details.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.directory.projects.details.DirectoryProjectDetailsFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [DirectoryProjectDetailsModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class]
)
interface DirectoryProjectDetailsComponent {
    fun inject(fragment: DirectoryProjectDetailsFragment)
}
