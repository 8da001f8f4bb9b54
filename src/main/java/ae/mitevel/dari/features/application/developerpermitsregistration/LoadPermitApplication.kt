/*
 * Suspends while the controller's repository fetches the application details for the given id.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

suspend fun PermitsController.loadPermitApplication(applicationId: Long) =
    developerPermitsRepo.getApplicationDetails(applicationId)
