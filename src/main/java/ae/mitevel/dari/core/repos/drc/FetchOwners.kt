/*
 * Requests the DRC parties who own the given property ids from the remote source; null ids in the
 * list are passed through.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.RemoteResponse

suspend fun DRCRepoImpl.fetchOwners(properties: List<Long?>):
        Result<RemoteResponse<List<DRCParty>>> = remote.getOwners(properties)
