/*
 * Dagger component, scoped with FeatureScope, that injects the projects directory fragment from
 * DirectoryProjectsModule plus bindings taken from CoreComponent and AnalyticComponent.
 */
package ae.mitevel.dari.features.directory.projects.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.directory.projects.DirectoryProjectsFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [DirectoryProjectsModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface DirectoryProjectsComponent {
    /**
     * Fills the fragment's injected members; the fragment must already be attached and have a
     * parent fragment, because the module reads both.
     */
    fun inject(fragment: DirectoryProjectsFragment)
}
