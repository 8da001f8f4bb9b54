/*
 * Lists the screen's one-off outputs: show a validation error response, start the add-company
 * flow, dismiss, or hide the keyboard.
 */
package ae.mitevel.dari.features.application.addcompany.checktradelicense

import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

sealed class CheckTradeLicenseEffect {
    data class OpenValidationErrorScreen(val errorValidationResponse: ApplicationValidationResponse): CheckTradeLicenseEffect()
    /**
     * The source id is a non-null Long here, unlike the nullable selected id in the view state.
     */
    data class StartAddCompanyFlow(val licenseNumber: String, val licenseSourceId: Long): CheckTradeLicenseEffect()
    object Dismiss: CheckTradeLicenseEffect()
    object HideKeyboard: CheckTradeLicenseEffect()
}
