/*
 * Stores mortgage types from the first result and valuation companies from the second; each
 * becomes null on its own when its result is not a success.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow

import ae.mitevel.dari.core.local.entity.lookup.MortgageType
import ae.mitevel.dari.core.local.entity.lookup.ValuationCompany
import ae.mitevel.dari.core.remote.Result

internal fun MortgageBankController.applyMortgageLookups(
    result1: Result<*>,
    result2: Result<*>
) {
    mortgageTypes =
        ((result1 as? Result.Success<*>)?.data as List<MortgageType>?)
    valuationCompanies =
        ((result2 as? Result.Success<*>)?.data as List<ValuationCompany>?)
}
