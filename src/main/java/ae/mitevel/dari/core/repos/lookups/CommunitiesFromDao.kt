/*
 * Returns the community DAO's flow of all communities, typed as Any, on each invocation.
 */
package ae.mitevel.dari.core.repos.lookups

internal class CommunitiesFromDao(private val repo: LookUpsRepoImpl) : Function0<Any> {

    override fun invoke(): Any {
        return repo.communityDao.getAllCommunitiesFlow()
    }
}
