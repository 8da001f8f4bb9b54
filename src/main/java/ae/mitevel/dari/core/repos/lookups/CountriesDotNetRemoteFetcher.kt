package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lookups.CountryLookupDotNet

class CountriesDotNetRemoteFetcher(private val repo: LookUpsRepoImpl) :
    suspend () -> Result<List<CountryLookupDotNet>> {

    override suspend fun invoke(): Result<List<CountryLookupDotNet>> {
        // Uses the DotNet countries endpoint; results feed CountriesDotNetSaver by type.
        return repo.remote.getCountriesLookUpsDotNet()
    }

}
