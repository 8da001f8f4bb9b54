/*
 * Chooses the remote mortgage bank endpoint by application type; both branches yield the same
 * Result type, so callers handle them alike.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.MortgageBankLookupResponse

internal suspend fun LookUpsRepoImpl.getMortgageBanksRemote(
    applicationType: ApplicationType
): Result<MortgageBankLookupResponse> {
    // NationalHousingLoanMortgage goes to the NHL endpoint; every other application type falls
    // through to the general one.
    return if (applicationType == NationalHousingLoanMortgage) {
        remote.getNHLMortgageBanksLookUps()
    } else {
        remote.getMortgageBanksLookUps()
    }
}
