package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.ProjectNames
import kotlinx.coroutines.flow.Flow

class ElmsProjectNamesLookUpsGetter(private val repo: LookUpsRepoImpl) :
    () -> Flow<List<ProjectNames>> {

    /**
     * The project-names rows from the DAO are exposed as a Flow.
     */
    override fun invoke(): Flow<List<ProjectNames>> =
        repo.projectNamesDao.getAllProjectNamesLiveData()

}
