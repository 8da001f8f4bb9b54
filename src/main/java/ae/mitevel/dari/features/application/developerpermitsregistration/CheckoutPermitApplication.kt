/*
 * Submits checkout for the repository's current application together with the controller's
 * application type, returning the repository's result unchanged.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.remote.Result

internal class CheckoutPermitApplication(
    private val controller: PermitsController
) : suspend () -> Result<*> {

    override suspend fun invoke(): Result<*> {
        return controller.developerPermitsRepo.checkout(
            controller.developerPermitsRepo.applicationId,
            controller.appType,
        )
    }
}
