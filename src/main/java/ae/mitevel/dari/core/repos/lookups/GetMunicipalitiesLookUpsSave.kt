/*
 * Persists a locations lookup response by handing it unchanged to the repository's saveLookUps
 * method.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.response.LocationsLookUpResponse

internal class GetMunicipalitiesLookUpsSave(
    private val repo: LookUpsRepoImpl,
) {

    suspend operator fun invoke(response: LocationsLookUpResponse) {
        repo.saveLookUps(response)
    }
}
