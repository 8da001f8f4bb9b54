/*
 * Matches MortgageService call for call, but against the national-housing-mortgage path under
 * sale-service. It uses the same MortgageSubmitDetailsRequest and MortgageApplicationDetails
 * types, so one set of models covers both flows. Details are fetched by application id, mortgage
 * data is submitted as a body, and the owner and bank-maker checkouts each post to a path keyed by
 * the application id.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.mortgage.MortgageSubmitDetailsRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface NationalHousingService {

    @GET("sale-service/api/v1/application/national-housing-mortgage/{applicationID}")
    suspend fun getApplicationDetails(
        @Path("applicationID") applicationId: Long
    ): Response<RemoteResponse<MortgageApplicationDetails>>

    @POST("sale-service/api/v1/application/national-housing-mortgage/mortgage")
    suspend fun submitMortgageDetails(
        @Body request: MortgageSubmitDetailsRequest
    ): Response<Any>

    @POST("sale-service/api/v1/application/national-housing-mortgage/checkout/{applicationId}")
    suspend fun checkoutOwnerApplication(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<Any>>

    @POST("sale-service/api/v1/application/national-housing-mortgage/checkout-maker/{applicationId}")
    suspend fun checkoutBankMaker(
        @Path("applicationId") applicationId: Long
    ): Response<Any>

    companion object
}
