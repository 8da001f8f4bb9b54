/*
 * Asks the data source to check out a cancellation for the application id from applicationRepo,
 * passing the nullable date unchanged.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun PMARepoImpl.checkoutCancellationRequest(date: String?): Result<RemoteResponse<Any>> {
    val applicationId = applicationRepo.applicationId
    return dataSource.checkoutCancellation(applicationId, date)
}
