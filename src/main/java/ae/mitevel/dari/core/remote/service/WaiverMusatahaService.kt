/*
 * Declares the Retrofit endpoints for a waiver-musataha application: creating it, checking it out,
 * reading its details and reading its payment breakdown. Every call after creation is keyed by the
 * application id in the path. The create and checkout replies are typed Any?, while the details
 * and breakdown replies are parsed into their own response types.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.waiverMusataha.SaveWaiverMusatahaApplicationRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaApplicationResponse
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaPaymentBreakdown
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface WaiverMusatahaService {
    @POST("sale-service/api/v1/application/waiver-musataha")
    suspend fun createApplication(@Body request: SaveWaiverMusatahaApplicationRequest): Response<RemoteResponse<Any?>>

    /**
     * Checkout sends no body, so the path id is its only input.
     */
    @POST("sale-service/api/v1/application/waiver-musataha/checkout/{applicationId}")
    suspend fun checkoutApplication(@Path("applicationId") applicationId: Long): Response<RemoteResponse<Any?>>

    @GET("sale-service/api/v1/application/waiver-musataha/{applicationId}")
    suspend fun getApplicationDetails(@Path("applicationId") applicationId: Long): Response<RemoteResponse<WaiverMusatahaApplicationResponse>>

    /**
     * This endpoint is served by payment-service rather than sale-service, but it uses the same
     * application id.
     */
    @GET("payment-service/api/v1/payment/waiver-musataha-payment-breakdown/{applicationId}")
    suspend fun getApplicationPaymentBreakDown(@Path("applicationId") applicationId: Long): Response<RemoteResponse<WaiverMusatahaPaymentBreakdown>>
    @Suppress("unused")
    companion object
}
