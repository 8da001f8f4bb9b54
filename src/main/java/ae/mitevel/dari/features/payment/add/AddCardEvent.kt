/*
 * Events from the add-card screen: closing it, or adding a card with the four values the user
 * entered.
 */
package ae.mitevel.dari.features.payment.add

sealed class AddCardEvent {
    object Dismiss : AddCardEvent()
    data class AddCard(
        val cardNumber: String,
        val expiryMonth: String,
        val expiryYear: String,
        val cvv: String
    ) : AddCardEvent()
}
