/*
 * Fetches an application's details by id straight from the repository.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow

suspend fun MortgageBankController.loadApplicationDetails(
    applicationId: Long
) = mortgageRepo.getApplicationDetails(applicationId)
