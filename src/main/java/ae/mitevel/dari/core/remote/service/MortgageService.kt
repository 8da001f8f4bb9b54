/*
 * Declares the Retrofit endpoints under sale-service for a mortgage-registration application:
 * fetch its details by id, submit mortgage details as a body, and two checkout calls keyed by
 * application id, one for the owner and one for the bank maker. Each call is a suspend function
 * that returns a Response, so a non-2xx status comes back as a value rather than an exception.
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

interface MortgageService {

    @GET("sale-service/api/v1/application/mortgage-registration/{applicationID}")
    suspend fun getApplicationDetails(@Path("applicationID") applicationId: Long): Response<RemoteResponse<MortgageApplicationDetails>>

    @POST("sale-service/api/v1/application/mortgage-registration/mortgage")
    suspend fun submitMortgageDetails(@Body request: MortgageSubmitDetailsRequest): Response<Any>

    @POST("sale-service/api/v1/application/mortgage-registration/checkout/{applicationId}")
    suspend fun checkoutOwnerApplication(@Path("applicationId") applicationId: Long): Response<RemoteResponse<Any>>

    @POST("sale-service/api/v1/application/mortgage-registration/checkout-maker/{applicationId}")
    suspend fun checkoutBankMaker(@Path("applicationId") applicationId: Long): Response<Any>

    companion object
}
