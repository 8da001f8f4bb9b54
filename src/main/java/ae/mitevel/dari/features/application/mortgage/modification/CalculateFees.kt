/*
 * Asks the mortgage repository for a fee breakdown for the current application, formatting the end
 * date with the controller's shared request date format before it is sent.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationPaymentBreakdown
import java.util.Date

internal suspend fun MortgageModificationController.calculateFees(
    amount: Double,
    endDate: Date,
    mortgageTypeId: Long,
    changeTerms: Boolean
): Result<MortgageModificationPaymentBreakdown> {
    // The application id is read from the repository itself, so callers only pass the fee inputs.
    return mortgageRepo.calculateFees(
        applicationId = mortgageRepo.applicationId,
        amount = amount,
        endDate = MortgageModificationController.requestSdf.format(endDate),
        mortgageTypeId = mortgageTypeId,
        changeTerms = changeTerms
    )
}
