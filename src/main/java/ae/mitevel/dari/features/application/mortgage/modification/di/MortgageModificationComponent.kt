/*
 * Declares the Dagger component for this feature, which draws bindings from the core and analytics
 * components and injects the mortgage modification fragment.
 */
package ae.mitevel.dari.features.application.mortgage.modification.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.mortgage.modification.MortgageModificationFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [MortgageModificationModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface MortgageModificationComponent {
    /**
     * Fills the fragment's injectable members using this component's graph.
     */
    fun inject(fragment: MortgageModificationFragment)
}
