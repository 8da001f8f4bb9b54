/*
 * Whether the typed CVV has the expected length. Only CVVCorrect enables the pay button.
 */
package ae.mitevel.dari.features.payment.dialog.ccv

sealed class CVVDialogViewState {

    object CVVCorrect : CVVDialogViewState()
    object CVVInCorrect : CVVDialogViewState()
}
