/*
 * Fetches the dispute type lookup remotely and passes the Result back as-is, without caching it
 * locally.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeTypeResponse

suspend fun DRCRepoImpl.fetchDisputeTypeLookup(): Result<RemoteResponse<List<DisputeTypeResponse>>> {
    return remote.getDisputeTypesLookup()
}
