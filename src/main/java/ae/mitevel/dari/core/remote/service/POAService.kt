/*
 * Declares owner-service endpoints for a power-of-attorney application: add POA details, add or
 * remove parties, fetch the application by id, look up an existing POA by its number, and check
 * out. Only addParty and the application fetch have typed results; the other calls return
 * RemoteResponse<Any>.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.AddPartyRequest
import ae.mitevel.dari.core.remote.request.AddPoaDetailsRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.poa.AddPOAApplicationResponse
import ae.mitevel.dari.core.remote.response.poa.POAAddPartyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface POAService {
    @POST("owner-service/api/v1/add-poa")
    suspend fun addPoaDetails(
        @Body request: AddPoaDetailsRequest
    ): Response<RemoteResponse<Any>>

    @POST("owner-service/api/v1/add-party")
    suspend fun addParty(
        @Body request: AddPartyRequest
    ): Response<RemoteResponse<POAAddPartyResponse>>

    @GET("owner-service/api/v1/fetch-poa/{applicationId}")
    suspend fun fetchAddPOAApplicationDetails(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<AddPOAApplicationResponse>>

    /**
     * The POA number is a String path segment, unlike the Long application ids used elsewhere
     * here, and Retrofit URL-encodes it.
     */
    @GET("owner-service/api/v1/poa/poa-details/{poaNumber}")
    suspend fun fetchPOADetails(
        @Path("poaNumber") poaNumber: String
    ): Response<RemoteResponse<Any>>

    @POST("owner-service/api/v1/checkout/{applicationId}")
    suspend fun checkoutPOA(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<Any>>

    /**
     * The application id and the party id both sit in the path, so the call sends no body.
     */
    @DELETE("owner-service/api/v1/poa/{applicationId}/party/{partyId}")
    suspend fun removeParty(
        @Path("applicationId") applicationId: Long,
        @Path("partyId") partyId: Long
    ): Response<RemoteResponse<Any>>

    companion object
}
