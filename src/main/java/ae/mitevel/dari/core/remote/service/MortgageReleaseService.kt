/*
 * Declares the Retrofit endpoints for a mortgage release application: fetching its details by id,
 * checking it out, and the bank maker checkout.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageReleaseApplicationDetails
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MortgageReleaseService {

    @GET("sale-service/api/v1/application/mortgage-release/{applicationID}")
    suspend fun getApplicationDetails(
        @Path("applicationID") applicationId: Long
    ): Response<RemoteResponse<MortgageReleaseApplicationDetails>>

    @POST("sale-service/api/v1/application/mortgage-release/checkout/{applicationId}")
    suspend fun checkoutApplication(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<Any>>


    /**
     * Returns an unwrapped Any body, unlike checkoutApplication above, which is typed with the
     * RemoteResponse wrapper.
     */
    @POST("sale-service/api/v1/application/mortgage-release/checkout-maker/{applicationId}")
    suspend fun checkoutBankMaker(
        @Path("applicationId") applicationId: Long
    ): Response<Any>
}
