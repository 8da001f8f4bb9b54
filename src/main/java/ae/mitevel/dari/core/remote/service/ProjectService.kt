/*
 * Fetches one page of projects for a home carousel from the property service; carouselId fills the
 * path, and page and size go as query parameters.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.response.ProjectContainer
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProjectService {

    @GET(GET_HOME_PROJECTS)
    suspend fun getHomeProjects(@Path("carouselId") carouselId: Long, @Query("page") page: Int, @Query("size") size: Int): Response<RemoteResponse<ProjectContainer>>

    companion object {
        const val GET_HOME_PROJECTS = "property-service/api/v1/carousel/general/project/{carouselId}"
    }
}
