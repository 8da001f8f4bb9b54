package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.Country
import kotlinx.coroutines.flow.Flow

class CountriesDotNetDaoGetter(private val repo: LookUpsRepoImpl) : () -> Flow<List<Country>> {

    /**
     * Same table as CountriesDaoGetter, so either saver's rows appear here.
     */
    override fun invoke(): Flow<List<Country>> = repo.countryDao.getAll()

}
