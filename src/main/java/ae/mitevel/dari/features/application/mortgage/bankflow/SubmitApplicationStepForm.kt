/*
 * Maps a step's form fields into mortgage details and submits them, turning a null from either
 * stage into an error result.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants

suspend fun MortgageBankController.submitApplicationStepForm(
    fieldsInput: Map<String, Any?>,
    submitSource: MortgageConstants.BankFlow.Step
): Result<*> {
    // When the fields can't be mapped, the repository is never called.
    val details = getMortgageDetails(fieldsInput, submitSource) ?: return Result.error()
    return mortgageRepo.submitMortgageDetails(details) ?: Result.error()
}
