/*
 * Bottom-sheet dialog that collects a card's CVV and hands it back through onDismissListener.
 * After injection it observes event, state and card. Each text change compares the input's length
 * with the card type's cvvLength, posts CVVCorrect or CVVInCorrect, and that state enables or
 * disables the pay button. A DismissSendCVV event passes the CVV to the listener, then hides the
 * keyboard and dismisses the dialog.
 */
package ae.mitevel.dari.features.payment.dialog.ccv

import ae.mitevel.dari.commons.ui.base.BaseBottomSheetDialogFragment
import ae.mitevel.dari.commons.ui.extensions.doOnTextChanged
import ae.mitevel.dari.commons.ui.extensions.hideKeyboard
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.core.local.entity.PaymentCard
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.databinding.DialogCvvBinding
import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialogEvent.Dismiss
import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialogEvent.DismissSendCVV
import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialogViewState.CVVCorrect
import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialogViewState.CVVInCorrect
import ae.mitevel.dari.features.payment.dialog.ccv.di.CVVDialogModule
import ae.mitevel.dari.features.payment.dialog.ccv.di.DaggerCVVDialogComponent
import android.os.Bundle
import android.text.InputFilter
import android.view.View

class CVVDialog :
    BaseBottomSheetDialogFragment<DialogCvvBinding, CVVDialogViewModel>(R.layout.dialog_cvv) {

    /**
     * Defaults to a no-op, so the CVV carried by DismissSendCVV is dropped unless a caller assigns
     * this listener.
     */
    var onDismissListener: (cvv: String) -> Unit = {}

    override fun onInitDependencyInjection() {
        DaggerCVVDialogComponent.builder()
            .cVVDialogModule(CVVDialogModule(this))
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event, ::handleEvent)

        observe(viewModel.state, ::handleState)

        observe(viewModel.card, ::handleSelectedCard)

        // Example: with a cvvLength of 3, "12" posts CVVInCorrect and "123" posts CVVCorrect. The
        // length filter set in handleSelectedCard stops the input from growing past that length.
        viewBinding.ETCVV.doOnTextChanged { cvv ->
            viewModel._state.postValue(if (cvv.length == viewModel.cardType.cvvLength) CVVCorrect else CVVInCorrect)
        }
    }

    private fun handleEvent(event: CVVDialogEvent) = when (event) {

        Dismiss -> {
            view?.hideKeyboard()
            dismiss()
        }
        is DismissSendCVV -> {

            // Called before dismiss, so the caller gets the CVV before the dialog closes. A plain
            // Dismiss skips this call.
            onDismissListener(
                event.cvv
            )

            view?.hideKeyboard()
            dismiss()
        }
        else -> Unit
    }

    private fun handleState(state: CVVDialogViewState) {
        viewBinding.BtnPay.isEnabled = state is CVVCorrect
    }

    private fun handleSelectedCard(card: PaymentCard) {
        viewBinding.selectedCardView.bindCard(
            card,
        )

        // Caps input at the card type's CVV length. Assigning the array replaces any filters
        // already on the field.
        viewBinding.ETCVV.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(viewModel.cardType.cvvLength)
        )
    }

    companion object {
    }
}
