/*
 * Builds the card-selection view model from the dialog held by the module, passing its "card_id"
 * argument, or an empty string when there are no arguments or the key is missing.
 */
package ae.mitevel.dari.features.payment.dialog.cardselection.di

import ae.mitevel.dari.features.payment.dialog.cardselection.PaymentCardSelectionViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PaymentCardSelectionViewModelFactory(
	private val module: PaymentCardSelectionModule
): ViewModelProvider.Factory {

	/**
	 * The cast is unchecked because create builds PaymentCardSelectionViewModel whatever
	 * modelClass is passed.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>) =
		PaymentCardSelectionViewModel(
			module.dialog.arguments?.getString("card_id") ?: ""
		) as T
}
