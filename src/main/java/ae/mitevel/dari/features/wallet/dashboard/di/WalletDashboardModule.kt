/*
 * Dagger module that keeps the fragment, so generated factories can use its context and view-model
 * store.
 */
package ae.mitevel.dari.features.wallet.dashboard.di

import ae.mitevel.dari.features.wallet.dashboard.WalletDashboardFragment

import dagger.Module

@Module
class WalletDashboardModule(@JvmField val fragment: WalletDashboardFragment) {
}
