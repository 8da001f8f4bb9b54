/*
 * Combines the mortgage type and valuation company lookups into one paired result with and, after
 * copying each successful list onto the controller.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.local.entity.lookup.MortgageType
import ae.mitevel.dari.core.local.entity.lookup.ValuationCompany
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

import kotlin.Pair

class LookupsWithTypesStep(
    private val controller: MortgageModificationController,
) {
    suspend operator fun invoke(
        lookupsResultWithoutValuators: Result<List<MortgageType>>,
        lookupsResultWithTypes: Result<List<ValuationCompany>>
    ): Result<Pair<List<MortgageType>, List<ValuationCompany>>> {
        // Each field is set from its own result, so one list can be stored while the other becomes
        // null because its lookup did not succeed.
        controller.mortgageTypes = (lookupsResultWithoutValuators as? Result.Success)?.data
        controller.valuationCompanies = (lookupsResultWithTypes as? Result.Success)?.data
        return lookupsResultWithoutValuators and lookupsResultWithTypes
    }

}
