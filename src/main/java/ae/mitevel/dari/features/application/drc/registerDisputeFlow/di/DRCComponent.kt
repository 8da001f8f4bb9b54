/*
 * Declares the feature-scoped Dagger component for DRCFragment, combining DRCModule with bindings
 * exposed by CoreComponent and AnalyticComponent, and injecting them through inject.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.DRCFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [DRCModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class]
)
interface DRCComponent {
    fun inject(fragment: DRCFragment)
}
