/*
 * Fetches details of the repository's current application as a suspend call; unlike
 * CheckoutApplicationLiveData, it does not store the result on the controller.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer

internal class CreatedApplicationDetails(private val controller: PermitsController) :
    suspend () -> Result<OffPlanPermitsDetailsContainer> {

    override suspend fun invoke() = controller.developerPermitsRepo.getApplicationDetails(
        controller.developerPermitsRepo.applicationId
    )
}
