/*
 * Fetches one page of buildings added to the application id from applicationRepo; page and size go
 * to the data source unchanged.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.pma.AddedBuildingsResponse

internal suspend fun PMARepoImpl.getAddedBuildingsRequest(
    page: Int,
    size: Int
): Result<RemoteResponse<AddedBuildingsResponse>> {
    val applicationId = applicationRepo.applicationId
    return dataSource.getAddedBuildings(applicationId, page, size)
}
