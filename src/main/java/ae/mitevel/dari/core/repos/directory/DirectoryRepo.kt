package ae.mitevel.dari.core.repos.directory

import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.local.entity.project.ProjectReports
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ProfessionDetailsResponse
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Repository for directory projects, professions and project progress reports.
 */
interface DirectoryRepo {
    /**
     * Null means no summary is available, so callers must handle that case.
     */
    suspend fun getProjectFinancialsSummary(projectId: Long): Any?
    fun getProjectById(id: Long): LiveData<Result<out Project>>
    fun listProfessions(filters: List<DirectoryRequestFilter>, scope: CoroutineScope?): Flow<PagingData<Profession>>
    fun getProfessionById(id: Long): LiveData<Result<ProfessionDetailsResponse>>
    /**
     * Values are nullable, so collectors must handle a project that is not stored.
     */
    suspend fun getProjectDetailsByIdLocally(id: Long): Any?
    fun listProjectReports(
        id: Long,
        scope: CoroutineScope?
    ): Flow<PagingData<ProjectReports>>
    fun listProjects(filters: List<DirectoryRequestFilter>, scope: CoroutineScope?): Flow<PagingData<Project>>
}
