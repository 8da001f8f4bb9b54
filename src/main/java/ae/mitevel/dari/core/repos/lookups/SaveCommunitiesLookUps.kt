/*
 * Stores a location lookup response by passing it whole to the repository's saveLookUps, with no
 * mapping here.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.response.LocationsLookUpResponse

internal suspend fun saveCommunitiesLookUps(repo: LookUpsRepoImpl, response: LocationsLookUpResponse) {
    repo.saveLookUps(response)
}
