package ae.mitevel.dari.features.contracts.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.contracts.FragmentContracts
import dagger.Component

/**
 * FragmentContracts is the only injection target, and the component declares no modules.
 */
@FeatureScope
@Component
interface ContractComponent {
    fun inject(fragment: FragmentContracts)
}
