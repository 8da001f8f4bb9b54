/*
 * Declares a feature-scoped Dagger component that builds on CoreComponent and AnalyticComponent
 * and injects FragmentReturnRejectContract using the bindings from ReturnContractModule.
 */
package ae.mitevel.dari.features.application.approval.reject.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.approval.reject.FragmentReturnRejectContract

import dagger.Component

@FeatureScope
@Component(
    modules = [ ReturnContractModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface ReturnContractComponent
{
    // The module must be created with this same fragment instance.
    fun inject(fragment: FragmentReturnRejectContract)
}
