/*
 * Fetches the dispute sector lookup from the repository's remote source and returns its Result as
 * is.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeSectorResponse

suspend fun getDisputeSectorLookupRemoteCall(repo: DRCRepoImpl): Result<RemoteResponse<List<DisputeSectorResponse>>> {
    return repo.remote.getDisputeSectorLookup()
}
