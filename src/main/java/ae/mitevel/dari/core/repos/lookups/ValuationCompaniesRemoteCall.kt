/*
 * Picks the remote valuation companies endpoint by application type: NationalHousingLoanMortgage
 * uses the NHL call, and every other type uses the general one.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage

internal suspend fun valuationCompaniesRemoteCall(
    applicationType: ApplicationType,
    repo: LookUpsRepoImpl
) = if (applicationType == NationalHousingLoanMortgage)
    repo.remote.getNHLValuationCompanies()
else
    repo.remote.getValuationCompanies()
