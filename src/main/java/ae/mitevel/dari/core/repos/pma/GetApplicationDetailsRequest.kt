/*
 * Fetches details for an application id that the caller supplies, rather than one read from
 * applicationRepo.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse

internal suspend fun PMARepoImpl.getApplicationDetailsRequest(applicationId: Long): Result<RemoteResponse<AddPMAApplicationDetailsResponse>> {
    return dataSource.getApplicationDetails(applicationId = applicationId)
}
