/*
 * Dagger component for the directory screen that takes bindings from DirectoryModule,
 * CoreComponent and AnalyticComponent and injects them into a DirectoryFragment under
 * FeatureScope.
 */
package ae.mitevel.dari.features.directory.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.directory.DirectoryFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [DirectoryModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface DirectoryComponent {
    fun inject(fragment: DirectoryFragment)
}
