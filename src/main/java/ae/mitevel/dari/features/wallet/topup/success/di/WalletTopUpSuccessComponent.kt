/*
 * Dagger component that builds the top-up success screen's graph from WalletTopUpSuccessModule,
 * takes analytics bindings from AnalyticComponent, and injects WalletTopUpSuccessFragment.
 */
package ae.mitevel.dari.features.wallet.topup.success.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.wallet.topup.success.WalletTopUpSuccessFragment
import dagger.Component

@FeatureScope
@Component(modules = [WalletTopUpSuccessModule::class], dependencies = [AnalyticComponent::class])
interface WalletTopUpSuccessComponent {
    fun inject(fragment: WalletTopUpSuccessFragment)
}
