package ae.mitevel.dari.features.wallet.topup.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.wallet.topup.WalletTopUpFragment

import dagger.Component

/**
 * Each component is built with its own WalletTopUpModule, and FeatureScope objects live as long as
 * that component.
 */
@FeatureScope
@Component(modules = [WalletTopUpModule::class])
interface WalletTopUpComponent {
    fun inject(fragment: WalletTopUpFragment)
}
