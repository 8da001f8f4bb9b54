/*
 * Supplies the top-up success view model to Dagger through a ViewModelProvider owned by the
 * fragment, so the same instance is reused while that fragment's store lives. The fragment passed
 * into the module is both the store owner and the source of navigation arguments.
 */
package ae.mitevel.dari.features.wallet.topup.success.di

import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics
import ae.mitevel.dari.features.wallet.topup.success.WalletTopUpSuccessFragment
import ae.mitevel.dari.features.wallet.topup.success.WalletTopUpSuccessFragmentArgs
import ae.mitevel.dari.features.wallet.topup.success.WalletTopUpSuccessViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class WalletTopUpSuccessModule(val fragment: WalletTopUpSuccessFragment) {
    @Provides
    fun provideViewModel(paymentAnalytics: PaymentAnalytics): WalletTopUpSuccessViewModel {
        return ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Navigation arguments are read only when the provider has no stored instance. The
                // factory ignores modelClass and always builds this one type from confirmationData
                // and the analytics dependency.
                val navArgs = fragment.navArgs<WalletTopUpSuccessFragmentArgs>().value
                @Suppress("UNCHECKED_CAST")
                return WalletTopUpSuccessViewModel(navArgs.confirmationData, paymentAnalytics) as T
            }
        })[WalletTopUpSuccessViewModel::class.java]
    }
}
