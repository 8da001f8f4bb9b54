/*
 * Declares the feature-scoped Dagger component that injects PMATypeSelectionFragment, using
 * bindings from PMATypeSelectionModule and from the CoreComponent and AnalyticComponent it must be
 * built with.
 */
package ae.mitevel.dari.features.application.addpma.pmatype.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [PMATypeSelectionModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface PMATypeSelectionComponent {
    fun inject(fragment: PMATypeSelectionFragment)
}
