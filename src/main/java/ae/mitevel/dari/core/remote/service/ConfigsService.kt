/*
 * Retrofit endpoints for app-wide settings: registering the push token, reading lease amendment
 * charges and reading the FORCE_UPDATE config list.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.response.ForceUpdate
import ae.mitevel.dari.core.remote.response.LeaseAmendmentCharges
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ConfigsService {

    /**
     * The body is a plain string map, and the reply is typed as bare Any instead of being wrapped
     * in RemoteResponse.
     */
    @POST("notification-service/api/v1/notification/create/notificationToken")
    suspend fun sendFCMTokenToBE(@Body body: Map<String, String>): Response<Any>

    @GET("payment-service/api/v1/payment/amendment-charges")
    suspend fun getLeaseAmendmentCharges(): Response<RemoteResponse<LeaseAmendmentCharges>>

    /**
     * FORCE_UPDATE is fixed in the path, and the config comes back as a list of ForceUpdate
     * entries.
     */
    @GET("workflow-service/api/v1/config/FORCE_UPDATE")
    suspend fun getForceUpdate(): Response<RemoteResponse<List<ForceUpdate>>>

    @GET("")
    suspend fun getIntroPages(): Response<Any>
}
