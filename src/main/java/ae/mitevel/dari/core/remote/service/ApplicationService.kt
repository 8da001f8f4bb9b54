/*
 * Declares Retrofit endpoints for loading a workflow's steps and for creating, checking out and
 * cancelling applications. Creation has paired routes, one on workflow-service and one under the
 * dotnet prefix.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.CheckoutApplicationRequest
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.response.ApplicationStepsAndFields
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApplicationService {
    /**
     * workFlowKey fills the path, and stepKey is omitted from the query when it is null.
     */
    @GET("workflow-service/api/v1/workflow/key/{workFlowKey}")
    suspend fun getApplicationSteps(@Path("workFlowKey") workFlowKey: String, @Query("stepKey") stepKey: String?): Response<RemoteResponse<ApplicationStepsAndFields>>

    /**
     * This uses the same path as ApplicationReviewServices.initCertificate, but with a
     * CreateApplicationRequest body.
     */
    @POST("workflow-service/api/v1/application")
    suspend fun createApplication(@Body createApplicationRequest: CreateApplicationRequest): Response<RemoteResponse<CreateApplicationResponse>>

    /**
     * This dotnet route takes the same request and response types as createApplication.
     */
    @POST("dotnet/api/v1/application/initiate")
    suspend fun createApplicationDotNet(@Body createApplicationRequest: CreateApplicationRequest): Response<RemoteResponse<CreateApplicationResponse>>

    @POST("dotnet/api/v1/application/checkout")
    suspend fun dotNetCheckoutApplication(@Body checkoutApplicationRequest: CheckoutApplicationRequest):
        Response<RemoteResponse<Any>>

    /**
     * Unlike ApplicationReviewServices.cancelApplication, status is required here, no reason is
     * sent, and the body is decoded as Any without RemoteResponse.
     */
    @POST("workflow-service/api/v1/application/cancel/{applicationId}")
    suspend fun cancelApplication(@Path("applicationId") applicationId: Long, @Query("status") status: String): Response<Any>
}
