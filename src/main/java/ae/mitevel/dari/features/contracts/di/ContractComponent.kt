/*
 * Feature-scoped Dagger component that resolves the contracts screen's repositories and analytics
 * through the core and analytics components it depends on.
 */
package ae.mitevel.dari.features.contracts.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.contracts.FragmentContracts
import dagger.Component

/**
 * FragmentContracts is the only injection target; its bindings come from ContractListModule.
 */
@FeatureScope
@Component(
    modules = [ContractListModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface ContractComponent {
    /**
     * The module instance must wrap this same fragment, since view models are stored against it.
     */
    fun inject(fragment: FragmentContracts)
}
