/*
 * Saves loaded mortgage types and valuation companies onto the controller.
 */
package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.core.local.entity.lookup.MortgageType
import ae.mitevel.dari.core.local.entity.lookup.ValuationCompany
import ae.mitevel.dari.core.remote.Result

internal class LookupsResultHandler(
    private val controller: MortgageReleaseController
) {
    operator fun invoke(
        mortgageTypesResult: Result<List<MortgageType>>,
        valuationCompaniesResult: Result<List<ValuationCompany>>
    ) {
        // Any non-success result, including loading or error, sets the field to null and
        // overwrites a previously stored list.
        controller.mortgageTypes = (mortgageTypesResult as? Result.Success)?.data
        controller.valuationCompanies = (valuationCompaniesResult as? Result.Success)?.data
    }
}
