package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.response.LocationsLookUpResponse

class DistrictsLookUpsSaver(private val repo: LookUpsRepoImpl) :
    suspend (LocationsLookUpResponse) -> Unit {

    override suspend fun invoke(response: LocationsLookUpResponse) {
        // The whole locations response goes to saveLookUps, not only the districts.
        repo.saveLookUps(response)
    }

}
