/*
 * Dagger feature-scoped graph that builds on CoreComponent's exposed bindings, adds
 * ContractAcceptedModule, and injects fields into FragmentContractAccepted.
 */
package ae.mitevel.dari.features.contractaccepted.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.contractaccepted.FragmentContractAccepted

import dagger.Component

@FeatureScope
@Component(modules = [ContractAcceptedModule::class], dependencies = [CoreComponent::class])
interface ContractAcceptedComponent {


    fun inject(fragment: FragmentContractAccepted)
}
