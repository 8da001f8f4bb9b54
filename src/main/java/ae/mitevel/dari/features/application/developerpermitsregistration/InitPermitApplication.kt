/*
 * Starts a new permit application for the controller's project and returns the created
 * application's details container.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer
import ae.mitevel.dari.core.repos.application.getRemoteKey

internal class InitPermitApplication(private val controller: PermitsController) :
    suspend () -> Result<OffPlanPermitsDetailsContainer> {

    override suspend fun invoke(): Result<OffPlanPermitsDetailsContainer> {
        // The type is sent as the key string of its remote key from getRemoteKey, not as the type
        // value itself.
        return controller.developerPermitsRepo.initPermitApplication(
            controller.projectId,
            controller.appType.getRemoteKey().key,
        )
    }
}
