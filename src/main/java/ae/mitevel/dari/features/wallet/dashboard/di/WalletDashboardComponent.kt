package ae.mitevel.dari.features.wallet.dashboard.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.wallet.dashboard.WalletDashboardFragment

import dagger.Component

@FeatureScope
@Component(
  modules = [WalletDashboardModule::class]
)
interface WalletDashboardComponent {
  /**
   * Call after the fragment is attached; providers read its context.
   */
  fun inject(dashboardFragment: WalletDashboardFragment):Unit
}
