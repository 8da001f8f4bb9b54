/*
 * Suspends while the repository's callLocationsLookupsRemote fetches location lookups; the result
 * carries the response type that saveCommunitiesLookUps accepts.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.LocationsLookUpResponse

internal suspend fun fetchCommunitiesLookUps(repo: LookUpsRepoImpl): Result<out LocationsLookUpResponse> {
    return repo.callLocationsLookupsRemote()
}
