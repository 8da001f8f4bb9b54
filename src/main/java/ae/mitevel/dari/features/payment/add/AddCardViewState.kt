/*
 * Outcomes of an add-card request, posted by the view model to its state.
 */
package ae.mitevel.dari.features.payment.add

sealed class AddCardViewState {
    object AddFailure : AddCardViewState()
    object AddSuccess : AddCardViewState()
    object Loading : AddCardViewState()
}
