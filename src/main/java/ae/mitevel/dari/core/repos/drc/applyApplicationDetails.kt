/*
 * Copies the application id, number and status from a details response onto the repository and
 * returns the payload.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails

internal suspend fun DRCRepoImpl.applyApplicationDetails(
    applicationId: Long,
    response: RemoteResponse<DRCApplicationDetails>
): DRCApplicationDetails {
    val details = response.result?.applicationDetails
    this.applicationId = applicationId
    this.applicationNumber = details?.applicationNumber
    this.applicationStatus = ApplicationProgressStatus.getTaskState(details?.applicationStatus)
    // The !! throws NullPointerException on a null result, after the fields above are already set.
    return response.result!!
}
