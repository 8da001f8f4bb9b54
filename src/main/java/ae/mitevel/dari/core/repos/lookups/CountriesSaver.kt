package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.Country
import ae.mitevel.dari.core.remote.response.lookups.CountriesResult

class CountriesSaver(private val repo: LookUpsRepoImpl) :
    suspend (CountriesResult) -> Unit {

    override suspend fun invoke(result: CountriesResult) {
        // The English name is used for both the English and the display column
        result.nationalities?.map {
            // A missing id is stored as -1.
            Country(
                it.id ?: -1L,
                it.countryNameAr.orEmpty(),
                it.countryNameEn.orEmpty(),
                it.countryNameEn.orEmpty()
            )
        }?.also {
            // Runs only when nationalities is non-null; a null payload leaves stored countries as
            // they are.
            repo.countryDao.deleteAll()
            repo.countryDao.insertAll(it)
        }
    }
}
