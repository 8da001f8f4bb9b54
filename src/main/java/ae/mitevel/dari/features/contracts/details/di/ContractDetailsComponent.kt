/*
 * Dagger component for the contract details screen: it combines ContractDetailsModule with
 * bindings exposed by CoreComponent and AnalyticComponent to inject FragmentContractDetails.
 */
package ae.mitevel.dari.features.contracts.details.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.contracts.details.FragmentContractDetails
import dagger.Component

@Component(
    modules = [ContractDetailsModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
@FeatureScope
interface ContractDetailsComponent {

	fun inject(fragment: FragmentContractDetails)

}
