/*
 * Bottom sheet that lets the user pick a payment card and hands the chosen card id back through a
 * constructor callback. Dependency injection supplies the view model, which holds the current
 * selection and a one-shot event stream. The card list adapter writes taps into the view model and
 * posts the add-card event. handleEvent reacts to each event by navigating or, on Dismiss, by
 * reporting the id and closing the sheet.
 */
package ae.mitevel.dari.features.payment.dialog.cardselection

import ae.mitevel.dari.commons.ui.base.BaseBottomSheetDialogFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.adapter.PaymentCardsAdapter
import ae.mitevel.dari.features.payment.databinding.DialogCardSelectionBinding
import ae.mitevel.dari.features.payment.dialog.cardselection.PaymentCardSelectionEvent.Dismiss
import ae.mitevel.dari.features.payment.dialog.cardselection.PaymentCardSelectionEvent.OpenAddNewPaymentCardScreen
import ae.mitevel.dari.features.payment.dialog.cardselection.PaymentCardSelectionEvent.OpenWalletTopUpScreen
import ae.mitevel.dari.features.payment.dialog.cardselection.di.DaggerPaymentCardSelectionComponent
import ae.mitevel.dari.features.payment.dialog.cardselection.di.PaymentCardSelectionModule

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The default callback does nothing, so a dialog built without one still closes on Dismiss but
 * reports no card.
 */
class PaymentCardSelectionDialog(val onCardSelectedListener: (String) -> Unit = { }) :
        BaseBottomSheetDialogFragment<DialogCardSelectionBinding, PaymentCardSelectionViewModel>(R.layout.dialog_card_selection) {

    companion object {}
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    // Builds the feature component from a module holding this dialog plus the app's core
    // component, then injects this dialog's fields.
    override fun onInitDependencyInjection() {
        DaggerPaymentCardSelectionComponent.builder()
                .paymentCardSelectionModule(PaymentCardSelectionModule(this))
                .coreComponent(coreComponent)
                .build()
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener cannot outlive recreation, so a restored dialog closes instead of dropping
        // the picked card.
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        with(viewModel) {
            // Every event the view model emits is passed to handleEvent.
            observe(event, ::handleEvent)

            with(viewBinding) {
                RVCards.adapter =
                    PaymentCardsAdapter(
                        emptyList()
                    ).apply {
                        // Inside apply, bare names resolve to the adapter first, so the dialog's
                        // view model must be reached through the qualified this.
                        selectedCardId = this@PaymentCardSelectionDialog.viewModel.selectedCardId
                        cardType = 12
                        wallet = null
                        // Redraws the rows so they reflect the fields just set on the adapter.
                        notifyDataSetChanged()
                        // This is the adapter's listener, not the dialog's constructor callback; a
                        // tap only records the id in the view model, and the callback fires later,
                        // when Dismiss arrives.
                        onCardSelectedListener = {
                            this@PaymentCardSelectionDialog.viewModel.selectedCardId = it
                        }
                        // Posted through the view model's event so that handleEvent performs the
                        // navigation.
                        onAddNewCardClickListener = {
                            _event.value = OpenAddNewPaymentCardScreen
                        }
                        onWalletTopUpListener = {
                            // Not handled in this flow.
                        }
                    }
                RVCards.layoutManager =
                        LinearLayoutManager(
                                requireContext())

                // divider drawable resource
                RVCards.addDividerDecorator(R.drawable.divider_line)
                RVCards.defaultConfigs()
            }
        }
    }

    // On Dismiss the callback receives the id before the sheet closes; the other two events open
    // screens by deep link and leave the sheet open.
    private fun handleEvent(event: PaymentCardSelectionEvent) {
        when (event) {
            is Dismiss -> {
                onCardSelectedListener(event.selectedCardId)
                this@PaymentCardSelectionDialog.dismiss()
            }
            OpenAddNewPaymentCardScreen -> navigate(DeepLinks.Destination.AddPaymentCard, false)
            is OpenWalletTopUpScreen -> navigate(DeepLinks.Destination.WalletTopUp(event.walletId), false)
        }
    }

}
