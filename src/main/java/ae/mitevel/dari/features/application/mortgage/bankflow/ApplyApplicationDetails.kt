/*
 * Copies each part of a loaded mortgage application onto the controller's fields and returns the
 * result unchanged, so it can sit inside a result chain.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails

internal fun MortgageBankController.applyApplicationDetails(result: Result<*>): Result<*> {
    // A non-success result or null data leaves every field as it was; data of another type throws
    // ClassCastException.
    val details = (result as? Result.Success<*>)?.data as MortgageApplicationDetails?
    if (details != null) {
        applicationDetails = details.applicationDetails
        mortgageDetails = details.mortgageDetails
        mortgageShares = details.mortgageShares
        mortgageBankDetails = details.bankDetails
        registrationFeePercent = (details.transactionFeePercent / 100)
        owners = details.owners
        currentMortgages = details.mortgages
        paymentBreakDown = details.paymentBreakDown
    }
    return result
}
