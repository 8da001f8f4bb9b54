/*
 * Turns a paged added-buildings response into a PMAAddedBuildings that holds property entities and
 * a total count.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.local.entity.pma.PMAAddedBuildings
import ae.mitevel.dari.core.mappers.toPropertyEntity
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.pma.AddedBuildingsResponse

internal suspend fun getAddedBuildingsResponse(response: RemoteResponse<AddedBuildingsResponse>): PMAAddedBuildings {
    // A null result or property list gives an empty list, and a null count gives 0.
    return PMAAddedBuildings(
        buildings = response.result?.properties?.map { it.toPropertyEntity() } ?: emptyList(),
        totalCount = response.result?.totalCount ?: 0
    )
}
