package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * Requests an update of the DED company.
 */
internal suspend fun CompanyRepoImp.updateDEDCompanyRequest():
    ae.mitevel.dari.core.remote.Result<RemoteResponse<Any>> {
    // The response is returned as is; a null result is not checked here.
    return remote.updateDEDCompany()
}
