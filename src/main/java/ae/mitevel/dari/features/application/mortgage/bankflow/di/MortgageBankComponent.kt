/*
 * Declares the Dagger graph that injects the mortgage bank screen, taking shared bindings from the
 * core and analytics graphs and its own view model from MortgageBankModule.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.mortgage.bankflow.MortgageBankFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [MortgageBankModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface MortgageBankComponent {
    /**
     * Fills the fragment's injected fields; the module given when this graph is built must wrap
     * that same fragment, because it serves as the view model owner.
     */
    fun inject(fragment: MortgageBankFragment)
}
