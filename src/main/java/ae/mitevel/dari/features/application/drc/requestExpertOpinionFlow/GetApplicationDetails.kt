/*
 * Fetches details for the application ID fixed at construction, so every call requests the same
 * application from the controller's DRC repository.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails

internal class GetApplicationDetails(
    private val controller: RequestExpertOpinionController,
    private val applicationId: Long
) {

    suspend operator fun invoke(): Result<DRCApplicationDetails> {
        val user = controller.userRepo.getUserFromLocal()
        return controller.drcRepo.getApplicationDetails(applicationId)
    }
}
