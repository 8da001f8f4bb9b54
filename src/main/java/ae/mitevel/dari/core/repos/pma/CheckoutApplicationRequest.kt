/*
 * Asks the data source to check out the application whose id applicationRepo holds at call time.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun PMARepoImpl.checkoutApplicationRequest(): Result<RemoteResponse<Any>> {
    val applicationId = applicationRepo.applicationId
    return dataSource.checkoutApplication(applicationId)
}
