package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.Country
import kotlinx.coroutines.flow.Flow

class CountriesDaoGetter(private val repo: LookUpsRepoImpl) : () -> Flow<List<Country>> {

    /**
     * Reads the country table that both country savers overwrite.
     */
    override fun invoke(): Flow<List<Country>> = repo.countryDao.getAll()

}
