/*
 * Actions the remove-card sheet can raise: closing it, or deleting the card.
 */
package ae.mitevel.dari.features.payment.dialog.removecard

sealed class RemoveCardEvent {
    object Dismiss : RemoveCardEvent()
    object RemoveCard : RemoveCardEvent()
}
