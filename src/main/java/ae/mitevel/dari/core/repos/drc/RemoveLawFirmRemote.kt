/*
 * Passes the application id and both nullable owner ids, unchecked, to remote.removeLawFirm and
 * returns its Result.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun DRCRepoImpl.removeLawFirmRemote(
    applicationId: Long,
    ownerUserId: Long?,
    ownerCompanyId: Long?,
): Result<RemoteResponse<Any>> =
    remote.removeLawFirm(applicationId, ownerUserId, ownerCompanyId)
