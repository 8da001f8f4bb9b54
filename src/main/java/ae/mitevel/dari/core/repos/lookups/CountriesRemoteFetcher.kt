package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lookups.CountriesResult

class CountriesRemoteFetcher(private val repo: LookUpsRepoImpl) :
    suspend () -> Result<CountriesResult> {

    /**
     * Fetches from repo.remote; the payload type matches what CountriesSaver takes.
     */
    override suspend fun invoke(): Result<CountriesResult> = repo.remote.getCountries()

}
