/*
 * Supplies the top-up view model to Dagger. It obtains the view model through a ViewModelProvider
 * owned by the fragment, so the instance lives in the fragment's ViewModelStore rather than being
 * rebuilt on every injection. It is built from the fragment's saved-state handle and the injected
 * payment analytics.
 */
package ae.mitevel.dari.features.wallet.topup.di

import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.wallet.topup.WalletTopUpFragment
import ae.mitevel.dari.features.wallet.topup.WalletTopUpViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get

import dagger.Module
import dagger.Provides

@Module
class WalletTopUpModule(val fragment: WalletTopUpFragment) {
    @FeatureScope
    @Provides
    fun provideViewModel(
        paymentAnalytics: PaymentAnalytics
    ): WalletTopUpViewModel {
        // Called only when the store has no WalletTopUpViewModel yet. Otherwise get returns the
        // stored instance, and the analytics passed to this call go unused.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("unchecked_cast")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return WalletTopUpViewModel(
                    fragment.currentSavedStateHandle(),
                    paymentAnalytics
                ) as T
            }
        }
        @Suppress("RemoveExplicitTypeArguments")
        return ViewModelProvider(fragment, factory).get<WalletTopUpViewModel>()
    }
}
