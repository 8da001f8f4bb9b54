/*
 * Declares the Retrofit endpoints for the user's wallet: reading its balance and starting a
 * top-up.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.InitPaymentRequest
import ae.mitevel.dari.core.remote.response.InitPaymentResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WalletService {

    @GET("payment-service/api/v1/payment/wallet/balance")
    suspend fun getWalletBalance(): Response<RemoteResponse<Double>>

    /**
     * The amount goes in the query as a Float, and the payment setup goes in the body. The reply
     * is an InitPaymentResponse wrapped in RemoteResponse.
     */
    @POST("payment-service/api/v1/payment/wallet/topup")
    suspend fun topUpWallet(
        @Query("amount") amount : Float,
        @Body request: InitPaymentRequest
    ): Response<RemoteResponse<InitPaymentResponse>>
}
