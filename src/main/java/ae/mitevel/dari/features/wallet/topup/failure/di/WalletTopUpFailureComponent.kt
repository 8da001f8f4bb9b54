/*
 * Dagger component for the top-up failure screen, whose single inject call fills the injected
 * fields of a WalletTopUpFailureFragment.
 */
package ae.mitevel.dari.features.wallet.topup.failure.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.wallet.topup.failure.WalletTopUpFailureFragment

import dagger.Component

/**
 * Feature-scoped component built from WalletTopUpFailureModule.
 */
@FeatureScope
@Component(modules = [WalletTopUpFailureModule::class])
interface WalletTopUpFailureComponent {
    fun inject(target: WalletTopUpFailureFragment)
}
