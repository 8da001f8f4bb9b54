/*
 * Requests one application's details from the remote source by id; the RemoteResponse inside is
 * the type applyApplicationDetails consumes.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails

internal suspend fun DRCRepoImpl.getApplicationDetailsRequest(
    applicationId: Long
): Result<RemoteResponse<DRCApplicationDetails>> {
    return remote.getApplicationDetails(applicationId)
}
