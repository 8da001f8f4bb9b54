/*
 * Reads the selected bank id from the step's field input and submits it to the repository. If no
 * id is found, it returns Result.error() without calling the repository.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants

internal suspend fun MortgageOwnerController.submitBankDetails(
    fieldsInput: Map<String, List<Any?>>,
    step: MortgageConstants.OwnerFlow.Step,
) =
    getSelectedBankId(fieldsInput, step)?.let { mortgageRepo.submitMortgageBankDetails(it.toLong()) }
        ?: Result.error()
