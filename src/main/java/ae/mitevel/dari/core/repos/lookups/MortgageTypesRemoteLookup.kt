/*
 * Chooses the remote mortgage types endpoint by application type, which may be null.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lookups.MortgageTypeLookupsContainer

internal suspend fun LookUpsRepoImpl.getMortgageTypesRemote(applicationType: ApplicationType?): Result<MortgageTypeLookupsContainer> {
    // A null applicationType never equals NationalHousingLoanMortgage, so it falls through to the
    // general getMortgageTypes call.
    return if (applicationType == NationalHousingLoanMortgage) {
        remote.getNHLMortgageTypes()
    } else {
        remote.getMortgageTypes()
    }
}
