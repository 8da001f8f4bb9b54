/*
 * Declares the injector for FragmentSubServices, whose graph combines SubServiceListModule with
 * bindings exposed by CoreComponent and AnalyticComponent under FeatureScope.
 */
package ae.mitevel.dari.features.services.list.sub.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.services.list.sub.FragmentSubServices

import dagger.Component

@FeatureScope
@Component(
    modules = [SubServiceListModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface SubServiceListComponent {
    fun inject(fragmentSubServices: FragmentSubServices)
}
