/*
 * Declares the feature-scoped Dagger component that injects WaiverMusatahaFragment, combining
 * WaiverMusatahaModule's bindings with those exported by CoreComponent and AnalyticComponent.
 */
package ae.mitevel.dari.features.application.waiverMusataha.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.waiverMusataha.WaiverMusatahaFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [WaiverMusatahaModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface WaiverMusatahaComponent {
    /**
     * Fills the given fragment's injectable members from this graph.
     */
    fun inject(fragment: WaiverMusatahaFragment)
}
