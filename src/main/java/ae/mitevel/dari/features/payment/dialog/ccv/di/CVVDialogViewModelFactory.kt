package ae.mitevel.dari.features.payment.dialog.ccv.di

import ae.mitevel.dari.core.local.entity.PaymentCard
import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialogViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Builds the view model from the card passed in the dialog's arguments.
class CVVDialogViewModelFactory(private val module: CVVDialogModule) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so every requested class gets a CVVDialogViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CVVDialogViewModel(module.dialog.requireArguments().getParcelable<PaymentCard>("card")!!) as T
}
