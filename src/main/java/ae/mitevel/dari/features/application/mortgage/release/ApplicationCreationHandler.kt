/*
 * Handles an application-creation confirmation by asking the controller to fetch details for the
 * confirmed application id, returning that call's result.
 */
package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation

internal class ApplicationCreationHandler(
    private val controller: MortgageReleaseController
) : (ApplicationCreationConfirmation) -> Any? {
    override fun invoke(confirmation: ApplicationCreationConfirmation): Any? =
        controller.fetchApplicationDetails(confirmation.applicationId)
}
