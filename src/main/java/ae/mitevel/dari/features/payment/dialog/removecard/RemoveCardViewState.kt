/*
 * Outcome states of the removal sheet; success carries the removed card's id.
 */
package ae.mitevel.dari.features.payment.dialog.removecard

sealed class RemoveCardViewState {
    data class RemovedSuccessfully(val cardId: String) : RemoveCardViewState()
}
