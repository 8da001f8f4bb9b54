/*
 * Supplies AddCardViewModel through a ViewModelProvider bound to the fragment. The factory runs
 * only when the fragment's store has no instance yet; otherwise the existing one is returned.
 */
package ae.mitevel.dari.features.payment.add.di

import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.features.payment.add.AddCardFragment
import ae.mitevel.dari.features.payment.add.AddCardViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class AddCardModule(private val fragment: AddCardFragment) {

    /**
     * Unscoped, so each injection queries the provider again. The injected repo reaches a view
     * model only when one is first created.
     */
    @Provides
    fun provideViewModel(paymentRepo: PaymentRepo): AddCardViewModel =
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AddCardViewModel(paymentRepo) as T
        })[AddCardViewModel::class.java]
}
