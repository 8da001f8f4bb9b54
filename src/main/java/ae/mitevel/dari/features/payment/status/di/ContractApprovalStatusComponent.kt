/*
 * Dagger component, scoped to FeatureScope, that injects FragmentContractApprovalStatus using
 * bindings from ContractApprovalStatusModule plus what CoreComponent exposes.
 */
package ae.mitevel.dari.features.payment.status.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.payment.status.FragmentContractApprovalStatus

import dagger.Component

/**
 * ContractApprovalStatusModule and the core component supply what the fragment injects.
 */
@FeatureScope
@Component(modules = [ContractApprovalStatusModule::class], dependencies = [CoreComponent::class])
interface ContractApprovalStatusComponent {
    fun inject(fragment: FragmentContractApprovalStatus)
}
