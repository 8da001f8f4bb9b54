/*
 * Requests the dispute subject lookup from the remote source and returns its Result wrapper
 * unchanged, without writing anything locally.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeSubjectResponse

suspend fun DRCRepoImpl.fetchDisputeSubjectLookup(): Result<RemoteResponse<List<DisputeSubjectResponse>>> {
    return remote.getDisputeSubjectLookup()
}
