/*
 * Picks the request that loads application details when a modification step starts, returning
 * LiveData of its result. When no details are cached and the controller holds a contract id other
 * than null or -1, it creates an application and chains a details fetch for the new application
 * id. Otherwise it fetches details when none are cached or the step is the review step, as long as
 * applicationId is neither null nor -1. Every other case yields LiveDataResultSuccess.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.switchMapOnSuccess

import androidx.lifecycle.LiveData

class InitDataLoader(
    private val controller: MortgageModificationController,
    private val applicationId: Long?,
    private val stepKey: String,
) {

    operator fun invoke(it: String): LiveData<out Result<*>> {
        return when {
            // A valid contract without loaded details means a new application has to be created first
            controller.applicationDetails == null && controller.contractId != null && controller.contractId != -1L ->
                controller.mortgageRepo.createApplication(
                    controller.appType,
                    MortgageModificationRepo.CreateApplicationParams(controller.contractId!!),
                    controller.mortgageRepo,
                )
                    .switchMapOnSuccess { confirmation ->
                        controller.fetchApplicationDetails(confirmation.applicationId)
                    }

            else -> if (controller.applicationDetails == null || stepKey == MortgageModificationConstants.FlowStep.REVIEW.key) {
                // Example: on the review step with applicationId 42, details are fetched again
                // even when already cached.
                if (applicationId != null && applicationId != -1L) {
                    controller.fetchApplicationDetails(applicationId)
                } else {
                    LiveDataResultSuccess
                }
            } else {
                LiveDataResultSuccess
            }
        }
    }

}
