/*
 * Dagger component that injects AllSelectedPropertiesFragment within FeatureScope, building its
 * graph from AllSelectedPropertiesModule plus what CoreComponent and AnalyticComponent expose. The
 * module carries the fragment, so each component instance is tied to one fragment.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.AllSelectedPropertiesFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [AllSelectedPropertiesModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface AllSelectedPropertiesComponent {
    fun inject(fragment: AllSelectedPropertiesFragment)
}
