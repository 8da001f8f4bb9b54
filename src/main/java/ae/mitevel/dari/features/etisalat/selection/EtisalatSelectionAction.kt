/*
 * Actions for the selection screen: submitting or picking a mobile service, cancelling, and
 * returning to the home page.
 */
package ae.mitevel.dari.features.etisalat.selection

sealed class EtisalatSelectionAction {
    data class OnSubmit(val selectedService: MobileServices) : EtisalatSelectionAction()
    data class Select(val selectedService: MobileServices) : EtisalatSelectionAction()
    object Cancel : EtisalatSelectionAction()
    object GoToHome : EtisalatSelectionAction()
}
