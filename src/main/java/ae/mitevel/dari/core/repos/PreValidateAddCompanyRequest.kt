package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * Pre-validates adding a company for the given trade licence number and
 * licence source.
 */
internal suspend fun CompanyRepoImp.preValidateAddCompanyRequest(
    tradeLicense: String,
    licenseSourceId: Long,
): ae.mitevel.dari.core.remote.Result<RemoteResponse<ApplicationValidationResponse?>> =
    remote.preValidateAddCompany(licenseSourceId, tradeLicense)
