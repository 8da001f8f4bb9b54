/*
 * Fetches trade license sources from the remote source and returns the result as is, with no
 * caching here.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.company.TradeLicenseSource

suspend fun CompanyRepoImp.fetchTradeLicenseSourceLookUp(): Result<RemoteResponse<List<TradeLicenseSource>>> {
    return remote.listTradeLicenseSourceLookUp()
}
