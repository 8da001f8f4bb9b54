/*
 * Declares read-only Retrofit GET endpoints on the property service for browsing projects and
 * professions, fetching one of each by id, and reading a project's progress reports and financial
 * summary. Each call returns the raw Retrofit Response wrapped around the RemoteResponse envelope.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.response.ProfessionDetailsResponse
import ae.mitevel.dari.core.remote.response.ProfessionResponseContainer
import ae.mitevel.dari.core.remote.response.ProjectContainer
import ae.mitevel.dari.core.remote.response.ProjectReportResponse
import ae.mitevel.dari.core.remote.response.ProjectResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.permit.FinancialSummaryContainer
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DirectoryService {
    @GET("property-service/api/v1/property/project")
    suspend fun listProjects(@QueryMap options: Map<String, @JvmSuppressWildcards Any?>): Response<RemoteResponse<ProjectContainer>>

    @GET("property-service/api/v1/property/profession")
    suspend fun listProfessions(@QueryMap options: Map<String, @JvmSuppressWildcards Any>): Response<RemoteResponse<ProfessionResponseContainer>>

    @GET("property-service/api/v1/property/project/{projectId}")
    suspend fun getProjectDetails(@Path("projectId") projectId: Long): Response<RemoteResponse<ProjectResponse>>

    @GET("property-service/api/v1/property/professionByLicense")
    suspend fun getProfessionDetails(@Query("id") id: Long): Response<RemoteResponse<ProfessionDetailsResponse>>

    /**
     * Paging and sort direction are passed as query parameters, and the payload is a plain list
     * rather than a container.
     */
    @GET("property-service/api/v1/directory/property/project-progress-report/{projectID}")
    suspend fun listProjectProgressHistory(
        @Path("projectID") projectId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("direction") direction: String
    ): Response<RemoteResponse<List<ProjectReportResponse>>>

    @GET("property-service/api/v1/property/project-financial-summary/{projectId}")
    suspend fun getProjectFinancialsSummary(@Path("projectId") projectId: Long): Response<RemoteResponse<FinancialSummaryContainer>>
}
