/*
 * Fetches mortgage release details for the controller's application through its
 * mortgageReleaseRepo.
 */
package ae.mitevel.dari.features.applications.details.releasemortgage

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageReleaseApplicationDetails

suspend fun fetchApplicationDetails(controller: ReleaseMortgageDetailsController): Result<MortgageReleaseApplicationDetails> {
    // The ID is read at call time, and the repository's Result is returned unchanged.
    return controller.mortgageReleaseRepo.getApplicationDetails(controller.applicationID)
}
