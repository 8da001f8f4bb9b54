package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.ProjectName
import androidx.lifecycle.LiveData

class ElmsProjectNamesLookUpsGetter(private val repo: LookUpsRepoImpl) :
    () -> LiveData<List<ProjectName>> {

    /**
     * The project-names rows from the DAO are exposed as LiveData.
     */
    override fun invoke(): LiveData<List<ProjectName>> =
        repo.projectNamesDao.getAllProjectNamesLiveData()

}
