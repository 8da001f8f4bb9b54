/*
 * Events the card selection view model sends to its dialog; only Dismiss and wallet top-up carry a
 * value.
 */
package ae.mitevel.dari.features.payment.dialog.cardselection

sealed class PaymentCardSelectionEvent {
    data class Dismiss (val selectedCardId : String): PaymentCardSelectionEvent()

    object OpenAddNewPaymentCardScreen : PaymentCardSelectionEvent()

    data class OpenWalletTopUpScreen(val walletId: String): PaymentCardSelectionEvent()
}
