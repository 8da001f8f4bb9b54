/*
 * Declares the reads for directory data: projects, professions, project reports and a project's
 * financial summary. Single lookups either suspend and return a Result or a nullable
 * ProjectDetails, or expose a LiveData of Result. Each list call takes a filter list or id plus an
 * optional coroutine scope, and returns a Flow of paged data wrapped with its source.
 */
package ae.mitevel.dari.core.repos.directory

import ae.mitevel.dari.core.local.entity.project.ProjectDetails
import ae.mitevel.dari.core.remote.response.permit.FinancialSummaryContainer
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.local.entity.project.ProjectReport
import ae.mitevel.dari.core.local.entity.profession.ProfessionEntity
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ProfessionDetailsResponse
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface DirectoryRepo {
    suspend fun getProjectFinancialsSummary(projectId: Long): Result<FinancialSummaryContainer>
    fun getProjectById(id: Long): LiveData<Result<ProjectDetails>>
    fun listProfessions(filters: List<FilterItem>, scope: CoroutineScope?): Flow<PagingDataWithSource<ProfessionEntity>>
    fun getProfessionById(id: Long): LiveData<Result<ProfessionDetailsResponse>>
    suspend fun getProjectDetailsByIdLocally(id: Long): ProjectDetails?
    fun listProjectReports(
        id: Long,
        scope: CoroutineScope?
    ): Flow<PagingDataWithSource<ProjectReport>>
    fun listProjects(filters: List<FilterItem>, scope: CoroutineScope?): Flow<PagingDataWithSource<Project>>
}
