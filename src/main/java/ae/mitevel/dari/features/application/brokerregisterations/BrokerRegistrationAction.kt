/*
 * Closed set of argumentless actions a caller can send; because the class is sealed, a `when` over
 * it can cover every subtype without an else branch.
 */
package ae.mitevel.dari.features.application.brokerregisterations

sealed class BrokerRegistrationAction {
    object NavigateProfessionalFlow : BrokerRegistrationAction()
    class Discard : BrokerRegistrationAction()
    object DownloadPaymentReceipt : BrokerRegistrationAction()
    object DownloadLicense : BrokerRegistrationAction()
    object NavigateApplicationsScreen : BrokerRegistrationAction()
    object ShowIndividualSwitchingProfileDialog : BrokerRegistrationAction()
}
