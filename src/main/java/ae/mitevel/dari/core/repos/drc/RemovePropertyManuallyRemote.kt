/*
 * Forwards the property id to remote.removePropertyManually and returns that call's Result without
 * further handling.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun DRCRepoImpl.removePropertyManuallyRemote(propertyId: Long): Result<RemoteResponse<Any>> =
    remote.removePropertyManually(propertyId)
