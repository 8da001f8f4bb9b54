/*
 * Sends the edited mortgage details to the repository and replaces each missing value with a
 * placeholder. A null amount becomes 0.0, null ids become -1 and null dates become an empty
 * string. Dates that are present are formatted with the controller's shared request format.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.remote.Result

import java.util.Date

internal suspend fun MortgageModificationController.submitMortgageDetails(amount : Double?,
                                                                             endDate : Date?,
                                                                             mortgageTypeId : Long?,
                                                                             bankSignatoryId : Long?,
                                                                             valuatorProfessionId : Long?,
                                                                             changeTerms: Boolean,
                                                                             startDate : Date?): Result<*> {
    // consentTypeSwap is not a parameter and is taken from the controller's mortgageOfTypeExists
    // state at the moment of the call.
    return mortgageRepo.modifyMortgageDetails(
        amount = amount ?: 0.0,
        endDate = endDate?.let { MortgageModificationController.requestSdf.format(it) } ?: "",
        mortgageTypeId = mortgageTypeId ?: -1,
        bankSignatoryId = bankSignatoryId ?: -1,
        valuatorProfessionId = valuatorProfessionId ?: -1,
        changeTerms = changeTerms,
        consentTypeSwap = mortgageOfTypeExists,
        startDate = startDate?.let { MortgageModificationController.requestSdf.format(it) } ?: "")
}
