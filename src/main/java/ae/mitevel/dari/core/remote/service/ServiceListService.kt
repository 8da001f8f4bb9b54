/*
 * Declares the workflow and dotnet calls that list services for a property or a home carousel, and
 * that pre-validate and post-validate an application. The paths are written inline in the
 * annotations rather than held in constants.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.ApplicationValidateRequest
import ae.mitevel.dari.core.remote.response.ApplicationPostValidationErrorResponse
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.ServiceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceListService {

    /**
     * A null propertyId leaves the query parameter out of the URL entirely.
     */
    @GET("workflow-service/api/v1/workflow/apptype-persona")
    suspend fun getServiceList(@Query("propertyId") propertyId: Long?): Response<RemoteResponse<List<ServiceResponse.MainServiceResponse>>>

    @GET("workflow-service/api/v1/carousel/general/service/{carouselID}")
    suspend fun getHomeServices(@Path("carouselID") carouselId: Long): Response<RemoteResponse<List<ServiceResponse.MainServiceResponse>>>

    /**
     * preValidateApplication and postValidateApplication send the same ApplicationValidateRequest
     * to different paths and read different response types.
     */
    @POST("workflow-service/api/v1/validate/application")
    suspend fun preValidateApplication(@Body applicationValidateRequest: ApplicationValidateRequest): Response<RemoteResponse<ApplicationValidationResponse>>

    /**
     * Dotnet pre-validation takes a string map whose values may be null, instead of
     * ApplicationValidateRequest, but reads the same ApplicationValidationResponse.
     */
    @POST("dotnet/api/v1/application/pre-validation")
    suspend fun preValidateDotNet(@Body data: Map<String, String?>): Response<RemoteResponse<ApplicationValidationResponse>>

    @POST("workflow-service/api/v1/validate/post-validate")
    suspend fun postValidateApplication(@Body applicationValidateRequest: ApplicationValidateRequest): Response<RemoteResponse<ApplicationPostValidationErrorResponse>>
}
