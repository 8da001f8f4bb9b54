/*
 * Merges the combined mortgage type and valuation company lookups with the bank signatory lookup
 * into one nested pair result using and. It also keeps the signatories on the controller.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.local.entity.lookup.MortgageType
import ae.mitevel.dari.core.local.entity.lookup.ValuationCompany
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.lookups.BankSignatoryLookup

import kotlin.Pair

class LookupsWithBankSignatoriesStep(
    private val controller: MortgageModificationController,
) {
    suspend operator fun invoke(
        lookupsResultWithValuators: Result<Pair<List<MortgageType>, List<ValuationCompany>>>,
        lookupsResultWithBankSignatories: Result<List<BankSignatoryLookup>>
    ): Result<Pair<Pair<List<MortgageType>, List<ValuationCompany>>, List<BankSignatoryLookup>>> {
        // Any result other than success, including loading, sets this field to null.
        controller.bankSignatories = (lookupsResultWithBankSignatories as? Result.Success)?.data
        return lookupsResultWithValuators and lookupsResultWithBankSignatories
    }

}
