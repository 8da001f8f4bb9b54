/*
 * Supplies RemoveCardViewModel for the remove-card dialog. The view model is stored in the
 * dialog's ViewModelProvider, so the anonymous factory runs only when no instance is stored yet.
 * It builds the model from the dialog's "card" argument and the injected PaymentRepo.
 */
package ae.mitevel.dari.features.payment.dialog.removecard.di

import ae.mitevel.dari.core.local.entity.PaymentCard
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.features.payment.dialog.removecard.RemoveCardDialog
import ae.mitevel.dari.features.payment.dialog.removecard.RemoveCardViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class RemoveCardDialogModule(@JvmField val dialog: RemoveCardDialog) {


    @Provides
    fun provideViewModel(paymentRepo: PaymentRepo): RemoveCardViewModel =
        ViewModelProvider(dialog, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Throws if the dialog has no arguments or no "card" parcelable, so the card must
                // be set in arguments before injection runs.
                val card: PaymentCard = dialog.requireArguments().getParcelable<PaymentCard>("card")!!
                return RemoveCardViewModel(card, paymentRepo) as T
            }
        }).get(RemoveCardViewModel::class.java)

}
