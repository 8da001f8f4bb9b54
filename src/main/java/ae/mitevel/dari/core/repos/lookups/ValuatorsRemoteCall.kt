/*
 * Chooses the remote valuator endpoint by application type and passes the optional trade license
 * through unchanged: NationalHousingLoanMortgage goes to the NHL call, any other type to the
 * general one.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lookups.ValuatorLookup

/**
 * The license defaults to null, so callers may leave it out.
 */
internal suspend fun valuatorsRemoteCall(
    applicationType: ApplicationType,
    repo: LookUpsRepoImpl,
    valuationCompanyTradeLicense: String? = null,
): Result<RemoteResponse<List<ValuatorLookup>>> = if (applicationType == NationalHousingLoanMortgage)
    repo.remote.getNHLValuator(valuationCompanyTradeLicense)
else
    repo.remote.getValuator(valuationCompanyTradeLicense)
