/*
 * Builds mortgage property details from the step's field input and submits them. If the build
 * returns null, it yields Result.error() and makes no repository call.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants

internal suspend fun MortgageOwnerController.submitPropertyDetails(
    fieldsInput: Map<String, List<Any?>>,
    step: MortgageConstants.OwnerFlow.Step,
) =
    getMortgagePropertyDetails(fieldsInput, step)?.let { mortgageRepo.submitMortgagePropertyDetails(it) }
        ?: Result.error()
