package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.Country
import ae.mitevel.dari.core.remote.response.lookups.CountryLookupDotNet

class CountriesDotNetSaver(private val repo: LookUpsRepoImpl) :
    suspend (List<CountryLookupDotNet>) -> Unit {

    override suspend fun invoke(result: List<CountryLookupDotNet>) {
        result.map {
            // A null id becomes -1, and null names or a null const become empty strings.
            Country(
                it.id ?: -1L,
                it.countryNameAr.orEmpty(),
                it.countryNameEn.orEmpty(),
                it.countryConst.orEmpty()
            )
        }.also {
            // Deleting before inserting leaves only this batch stored, so an empty result still
            // clears the table.
            repo.countryDao.deleteAll()
            repo.countryDao.insertAll(it)
        }
    }
}
