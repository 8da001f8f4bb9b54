/*
 * Loads the mortgage application details for the controller's applicationID from the mortgage
 * repository, wrapped in a Result.
 */
package ae.mitevel.dari.features.applications.details.mortgage

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails

internal suspend fun MortgageDetailsController.fetchApplicationDetails(): Result<MortgageApplicationDetails> = mortgageRepo.getApplicationDetails(applicationID)
