/*
 * Dagger component that injects AddPropertyManuallyFragment by combining bindings from
 * AddPropertyManuallyModule with those exposed by CoreComponent and AnalyticComponent.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyFragment

import dagger.Component

/**
 * Under FeatureScope, scoped bindings live as long as this component instance.
 */
@FeatureScope
@Component(
    modules = [AddPropertyManuallyModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface AddPropertyManuallyComponent {
    fun inject(fragment: AddPropertyManuallyFragment)
}
