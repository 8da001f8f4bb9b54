/*
 * Declares the feature-scoped Dagger graph for the services list screen, combining CoreComponent
 * and AnalyticComponent bindings with ServiceListModule to fill FragmentServices' injected fields.
 */
package ae.mitevel.dari.features.services.list.main.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.services.list.main.FragmentServices

import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class, AnalyticComponent::class],
    modules = [ServiceListModule::class],
)
interface ServiceListComponent {
    fun inject(fragment: FragmentServices)

}
