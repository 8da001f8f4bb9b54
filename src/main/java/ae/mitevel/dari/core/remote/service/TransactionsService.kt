/*
 * Declares the Retrofit endpoints on payment-service for the user's payment list and for one
 * transaction's details.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.TransactionContainer
import ae.mitevel.dari.core.remote.response.TransactionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TransactionsService {
    /**
     * Each map entry becomes one query parameter, so filters can change without changing this
     * signature.
     */
    @GET("payment-service/api/v1/payment/user-payments")
    suspend fun getTransactionsList(
        @QueryMap queryParams: Map<String, String>?
    ): Response<RemoteResponse<TransactionContainer?>>

    /**
     * Unlike the list call, the reply is a bare list that is not wrapped in RemoteResponse.
     */
    @GET("payment-service/api/v1/wallet/transaction/details")
    suspend fun transactionDetails(@Query("transaction_reference") transactionReference: Long): Response<List<TransactionResponse>>
}
