/*
 * Fetches the dispute category lookup from the repository's remote source and returns its Result
 * as is, storing nothing.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeCategoryResponse

suspend fun getDisputeCategoryLookupRemoteCall(repo: DRCRepoImpl): Result<RemoteResponse<List<DisputeCategoryResponse>>> {
    return repo.remote.getDisputeCategoryLookup()
}
