/*
 * Declares the sale-service calls for a sell application: create it, read it back by id, remove a
 * representative, and submit it. Create and remove return an untyped Response<Any> rather than a
 * RemoteResponse wrapper.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.CreateSellApplicationRequest
import ae.mitevel.dari.core.remote.response.ApplicationResponseWrapper
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SellAndPurchaseService {

    @GET(GET_SELL_APPLICATION_DETAILS)
    suspend fun getSellApplication(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<ApplicationResponseWrapper>>

    /**
     * Both ids are path segments, ordered application first and owner second in the URL, matching
     * the parameter order.
     */
    @DELETE(REMOVE_REPRESENTATIVE)
    suspend fun removeRepresentative(
        @Path("applicationId") applicationId: Long,
        @Path("ownerId") ownerId: Long
    ): Response<Any>

    /**
     * The create call posts to the same base path that getSellApplication reads from with an id
     * appended.
     */
    @POST(CREATE_SELL_APPLICATION)
    suspend fun createSellApplication(@Body request: CreateSellApplicationRequest): Response<Any>

    /**
     * Checkout is a GET on the submit path, so it sends no body.
     */
    @GET(SELL_CHECKOUT)
    suspend fun sellCheckout(
        @Path("applicationId") applicationId: Long,
    ): Response<RemoteResponse<Any>>

    companion object {
        const val GET_SELL_APPLICATION_DETAILS =
            "sale-service/api/v1/application/{applicationId}"

        const val REMOVE_REPRESENTATIVE =
            "sale-service/api/v1/application/representative/{applicationId}/{ownerId}"

        const val CREATE_SELL_APPLICATION =
            "sale-service/api/v1/application"

        const val SELL_CHECKOUT =
            "sale-service/api/v1/application/submit/{applicationId}"
    }
}
