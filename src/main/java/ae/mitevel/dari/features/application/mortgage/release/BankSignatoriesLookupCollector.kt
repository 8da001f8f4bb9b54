package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lookups.BankSignatoryLookup

/**
 * Stores the unwrapped payload of a successful lookup result into
 * [MortgageReleaseController.bankSignatories], or null for any other result.
 */
internal class BankSignatoriesLookupCollector(
    private val controller: MortgageReleaseController,
) : suspend (Unit, Result<List<BankSignatoryLookup>>) -> Unit {

    override suspend fun invoke(
        ignored: Unit,
        result: Result<List<BankSignatoryLookup>>,
    ) {
        // Any result other than success, such as an error or loading state, clears the stored list
        // to null instead of keeping the previous one.
        controller.bankSignatories = (result as? Result.Success)?.data
    }
}
