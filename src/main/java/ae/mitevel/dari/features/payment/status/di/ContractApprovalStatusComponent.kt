package ae.mitevel.dari.features.payment.status.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.payment.status.FragmentContractApprovalStatus

import dagger.Component

/**
 * Lists no modules or dependencies, so only constructor-injectable bindings reach the fragment
 * through this component.
 */
@FeatureScope
@Component
interface ContractApprovalStatusComponent {
    fun inject(fragment: FragmentContractApprovalStatus)
}
