/*
 * Feature-scoped Dagger component that builds the wallet dashboard graph. It combines
 * WalletDashboardModule with the bindings exposed by CoreComponent and AnalyticComponent, and
 * injects the result into a WalletDashboardFragment.
 */
package ae.mitevel.dari.features.wallet.dashboard.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.wallet.dashboard.WalletDashboardFragment

import dagger.Component

@FeatureScope
@Component(
  modules = [WalletDashboardModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class]
)
interface WalletDashboardComponent {
  fun inject(dashboardFragment: WalletDashboardFragment):Unit
}
