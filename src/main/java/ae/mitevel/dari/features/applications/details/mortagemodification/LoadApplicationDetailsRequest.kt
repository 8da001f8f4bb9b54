/*
 * Fetches mortgage-modification application details for the controller's applicationID from its
 * repository.
 */
package ae.mitevel.dari.features.applications.details.mortagemodification

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails

class LoadApplicationDetailsRequest(
    private val controller: MortgageModificationDetailsController,
) {
    /**
     * Reads applicationID at call time, so set it before invoking.
     */
    suspend operator fun invoke(): Result<MortgageModificationApplicationDetails> =
        controller.mortgageModificationRepo.getApplicationDetails(controller.applicationID)
}
