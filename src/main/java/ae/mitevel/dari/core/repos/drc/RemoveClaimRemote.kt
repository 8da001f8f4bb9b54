/*
 * Forwards the claim id to remote.removeClaim and returns that call's Result unchanged.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun DRCRepoImpl.removeClaimRemote(claimId: Long): Result<RemoteResponse<Any>> =
    remote.removeClaim(claimId)
