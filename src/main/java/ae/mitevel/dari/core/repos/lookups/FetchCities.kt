/*
 * Suspends while the repository's remote source fetches the city lookups, then returns that Result
 * unchanged; its response type is the one saveCities takes.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lookups.CityLookup

internal suspend fun fetchCities(repo: LookUpsRepoImpl): Result<RemoteResponse<List<CityLookup>>> {
    return repo.remote.getCitiesLookUps()
}
