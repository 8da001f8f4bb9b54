package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.LocationsLookUpResponse

class DistrictsLookUpsRemoteFetcher(private val repo: LookUpsRepoImpl) :
    suspend () -> Result<LocationsLookUpResponse> {

    override suspend fun invoke(): Result<LocationsLookUpResponse> {
        // Goes through the repository's helper rather than calling repo.remote directly.
        return repo.callLocationsLookupsRemote()
    }

}
