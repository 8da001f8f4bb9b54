/*
 * Declares the Retrofit endpoints for developer permit applications: initiating one, saving each
 * of the three permit kinds, reading an application back by id, listing ELMS projects, and
 * downloading the finished permit and its QR code. The initiate, save and read calls share
 * OffPlanPermitsDetailsContainer as their payload type. The two downloads return the raw
 * ResponseBody without the RemoteResponse envelope.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.permits.ElmsProjectRequest
import ae.mitevel.dari.core.remote.request.permits.EventLaunchRequest
import ae.mitevel.dari.core.remote.request.permits.InternationalExhibitionRequest
import ae.mitevel.dari.core.remote.request.permits.LocalExhibitionRequest
import ae.mitevel.dari.core.remote.response.ElmsProjectContainer
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface DeveloperPermitsService {

    @POST("dotnet/api/v1/event-launch-permit/save")
    suspend fun saveEventLaunchApplication(
        @Body request: EventLaunchRequest
    ): Response<RemoteResponse<OffPlanPermitsDetailsContainer>>

    @POST("dotnet/api/v1/local-exhibition-permit/save")
    suspend fun saveLocalExhibitApplication(
        @Body request: LocalExhibitionRequest
    ): Response<RemoteResponse<OffPlanPermitsDetailsContainer>>

    @POST("dotnet/api/v1/international-exhibition-permit/save")
    suspend fun saveInternationalExhibitApplication(
        @Body request: InternationalExhibitionRequest
    ): Response<RemoteResponse<OffPlanPermitsDetailsContainer>>

    @GET("dotnet/api/v1/application/{applicationId}")
    suspend fun getApplicationDetails(
        @retrofit2.http.Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<OffPlanPermitsDetailsContainer>>

    /**
     * page and size are sent as query parameters alongside the ElmsProjectRequest body, so a
     * single POST carries both the request body and the paging.
     */
    @POST("property-service/api/v1/developer/property/elms-project?")
    suspend fun listElmsProjects(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Body request: ElmsProjectRequest
    ): Response<RemoteResponse<ElmsProjectContainer>>


    @POST("dotnet/api/v1/application/initiate")
    suspend fun initPermitApplication(@Body body: Map<String, String>): Response<RemoteResponse<OffPlanPermitsDetailsContainer>>

    @GET("dotnet/api/v1/{applicationTypePath}/Complete")
    @Streaming
    suspend fun downloadPermit(
        @retrofit2.http.Path("applicationTypePath") applicationTypePath: String,
        @Query("applicationId") applicationId: Long,
        @Query("applicationType") applicationType: String
    ): Response<ResponseBody>

    /**
     * This has the same shape as downloadPermit, including the need to close the streamed body,
     * but it targets the Downloadqrcode path.
     */
    @GET("dotnet/api/v1/{applicationTypePath}/Downloadqrcode")
    @Streaming
    suspend fun downQRCode(
        @retrofit2.http.Path("applicationTypePath") applicationTypePath: String,
        @Query("applicationId") applicationId: Long,
        @Query("applicationType") applicationType: String
    ): Response<ResponseBody>
}
