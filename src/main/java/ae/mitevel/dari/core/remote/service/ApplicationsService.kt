/*
 * Declares a Retrofit endpoint that searches applications one page at a time and returns the
 * wrapped container for the requested page.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.ApplicationServiceRequest
import ae.mitevel.dari.core.remote.response.ApplicationResponseContainer
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface ApplicationsService {
    /**
     * Direction and sort are fixed in the relative URL, so every page comes back newest
     * creationTimestamp first. Retrofit appends page and size as further query parameters.
     */
    @POST("workflow-service/api/v1/application/search?direction=desc&sort=creationTimestamp")
    suspend fun getApplications(
        @Body applicationServiceRequest: ApplicationServiceRequest?,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<RemoteResponse<ApplicationResponseContainer>>
}
