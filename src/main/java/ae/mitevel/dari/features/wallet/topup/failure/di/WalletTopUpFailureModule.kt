/*
 * Dagger module that holds the failure fragment instance; its body declares no providers.
 */
package ae.mitevel.dari.features.wallet.topup.failure.di

import ae.mitevel.dari.features.wallet.topup.failure.WalletTopUpFailureFragment

import dagger.Module

@Module
class WalletTopUpFailureModule(val fragment: WalletTopUpFailureFragment)
