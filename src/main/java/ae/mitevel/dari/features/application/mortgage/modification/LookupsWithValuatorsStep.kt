/*
 * Adds the valuator lookup to the nested result already built from mortgage types, valuation
 * companies and bank signatories, giving one more level of pairing. It also stores the valuators
 * on the controller.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.local.entity.lookup.MortgageType
import ae.mitevel.dari.core.local.entity.lookup.ValuationCompany
import ae.mitevel.dari.core.local.entity.lookup.Valuator
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.lookups.BankSignatoryLookup

import kotlin.Pair

class LookupsWithValuatorsStep(
    private val controller: MortgageModificationController,
) {
    suspend operator fun invoke(
        lookupsResultWithBankSignatories: Result<Pair<Pair<List<MortgageType>, List<ValuationCompany>>, List<BankSignatoryLookup>>>,
        lookupsResultWithValuators: Result<List<Valuator>>
    ): Result<Pair<Pair<Pair<List<MortgageType>, List<ValuationCompany>>, List<BankSignatoryLookup>>, List<Valuator>>> {
        // The field is written before combining, so it holds valuators even when the earlier
        // lookups failed, and it is null whenever this lookup did not succeed.
        controller.valuators = (lookupsResultWithValuators as? Result.Success)?.data
       return lookupsResultWithBankSignatories and lookupsResultWithValuators
    }

}
