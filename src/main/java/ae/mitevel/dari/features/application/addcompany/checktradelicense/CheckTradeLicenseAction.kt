/*
 * Lists the screen's user actions: two data classes carry a chosen source id or typed license
 * number, and three objects carry nothing.
 */
package ae.mitevel.dari.features.application.addcompany.checktradelicense

sealed class CheckTradeLicenseAction {
    object ValidateCompany: CheckTradeLicenseAction()
    object Discard: CheckTradeLicenseAction()
    data class SelectLicenseSource(val licenseSourceId: Long): CheckTradeLicenseAction()
    data class LicenseNumberUpdated(val licenseNumber: String): CheckTradeLicenseAction()
    object Proceed: CheckTradeLicenseAction()
}
