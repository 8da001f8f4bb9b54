package ae.mitevel.dari.core.repos.directory

import androidx.lifecycle.CoroutineLiveData
import androidx.paging.PagingData
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.core.local.entity.project.FinancialsSummary
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.local.entity.project.ProjectReport
import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Repository for directory projects, professions and project progress reports.
 */
interface DirectoryRepo {
    fun getProjectById(projectId: Long): CoroutineLiveData<Result<Project>>
    /**
     * Values are nullable, so collectors must handle a project that is not stored.
     */
    suspend fun getProjectDetailsByIdLocally(projectId: Long): Flow<Project?>
    fun getProfessionById(professionLicenseId: Long): CoroutineLiveData<Result<Profession>>
    fun listProjects(
        filters: List<FilterItem>,
        refresh: CoroutineScope
    ): Flow<PagingData<Project>>
    fun listProfessions(
        filters: List<FilterItem>,
        refresh: CoroutineScope
    ): Flow<PagingData<Profession>>
    fun listProjectReports(
        projectId: Long,
        refresh: CoroutineScope
    ): Flow<PagingData<ProjectReport>>
    /**
     * Null means no summary is available, so callers must handle that case.
     */
    suspend fun getProjectFinancialsSummary(projectId: Long): FinancialsSummary?
}
