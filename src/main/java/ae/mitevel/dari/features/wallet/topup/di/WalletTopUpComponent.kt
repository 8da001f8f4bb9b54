/*
 * Dagger component in FeatureScope that combines WalletTopUpModule with the bindings of
 * CoreComponent and AnalyticComponent, and injects the resulting graph into a WalletTopUpFragment.
 */
package ae.mitevel.dari.features.wallet.topup.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.wallet.topup.WalletTopUpFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [WalletTopUpModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface WalletTopUpComponent {
    fun inject(fragment: WalletTopUpFragment)
}
