/*
 * Dagger component for the mortgage release feature. It combines MortgageReleaseModule with
 * bindings taken from CoreComponent and AnalyticComponent under FeatureScope.
 */
package ae.mitevel.dari.features.application.mortgage.release.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.mortgage.release.MortgageReleaseFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [MortgageReleaseModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface MortgageReleaseComponent {
    /**
     * Fills MortgageReleaseFragment's injected fields from the graph above.
     */
    fun inject(fragment: MortgageReleaseFragment)
}
