/*
 * Supplies AdPayViewModel to the Dagger graph through a ViewModelProvider tied to the fragment
 * given at construction, so repeated provisions return the instance the fragment already holds.
 */
package ae.mitevel.dari.features.payment.adpay.di

import ae.mitevel.dari.core.repos.WalletRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.features.payment.adpay.AdPayViewModel
import ae.mitevel.dari.features.payment.adpay.FragmentAdPay
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class AdPayModule(val fragment: FragmentAdPay) {
    @Provides
    fun provideViewModel(
        paymentRepo: PaymentRepo,
        walletRepo: WalletRepo
    ): AdPayViewModel {

        // Passing this module lets the factory reach the fragment when a new view model must be
        // built.
        return ViewModelProvider(fragment, AdPayViewModelFactory(this, paymentRepo, walletRepo))[AdPayViewModel::class.java]

    }
}
