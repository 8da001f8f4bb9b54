/*
 * Declares the Retrofit endpoints for a long-lease-to-musataha application: reading its details,
 * submitting contract details, checking out and requesting a payment breakdown. The first three
 * sit under sale-service and the breakdown under payment-service, all relative to one base URL.
 * Every call except submitContractDetails takes the application id in the path.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.LongLeaseMusatahaContractDetailsRequest
import ae.mitevel.dari.core.remote.request.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeasePaymentBreakdown
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LongLeaseMusatahaService {

    @GET("sale-service/api/v1/application/long-lease-to-musataha/{applicationID}")
    suspend fun getApplicationDetails(
        @Path("applicationID") applicationId: Long
    ): Response<RemoteResponse<LongLeaseMusatahaApplicationDetailsResponse>>

    @POST("sale-service/api/v1/application/long-lease-to-musataha/contract")
    suspend fun submitContractDetails(
        @Body request: LongLeaseMusatahaContractDetailsRequest
    ): Response<RemoteResponse<Any>>

    @POST("sale-service/api/v1/application/long-lease-to-musataha/checkout/{applicationId}")
    suspend fun checkoutApplication(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<Any>>

    /**
     * Combines the path id with a PaymentBreakdown body, so the breakdown is computed for that
     * application from the input the caller posts.
     */
    @POST("payment-service/api/v1/payment/long-lease-to-musataha-payment-breakdown/{applicationId}")
    suspend fun getPaymentBreakDown(
        @Path("applicationId") applicationId: Long,
        @Body paymentBreakdown: PaymentBreakdown
    ): Response<RemoteResponse<LongLeasePaymentBreakdown>>
}
