/*
 * Declares the feature-scoped Dagger component that injects a MortgageOwnerFragment using
 * MortgageOwnerModule plus bindings from CoreComponent and AnalyticComponent.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.mortgage.ownerflow.MortgageOwnerFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [
        MortgageOwnerModule::class
    ],
    dependencies = [CoreComponent::class, AnalyticComponent::class]
)
interface MortgageOwnerComponent {
    /**
     * Fills the fragment's injectable members from the bindings above.
     */
    fun inject(fragment: MortgageOwnerFragment)
}
