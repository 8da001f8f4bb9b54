/*
 * Returns the city DAO's getAll result, typed as Any, each time it is invoked.
 */
package ae.mitevel.dari.core.repos.lookups

internal class CitiesFromDao(private val repo: LookUpsRepoImpl) : Function0<Any> {

    override fun invoke(): Any {
        return repo.cityDao.getAll()
    }
}
