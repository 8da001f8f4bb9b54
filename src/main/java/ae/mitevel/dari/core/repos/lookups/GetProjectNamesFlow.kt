/*
 * Returns whatever the project names DAO's getAllProjectNamesFlow gives, without any request or
 * mapping.
 */
package ae.mitevel.dari.core.repos.lookups

internal class GetProjectNamesFlow(
    private val repo: LookUpsRepoImpl,
) {

    operator fun invoke() = repo.projectNamesDao.getAllProjectNamesFlow()
}
