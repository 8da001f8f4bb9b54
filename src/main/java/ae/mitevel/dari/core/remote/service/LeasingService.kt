/*
 * Declares the Retrofit endpoints for lease registration. They cover Onwani address lookups,
 * tenant and premise details, creating and reading a registration application, adding or removing
 * units and occupants, the primary lessor, primary contacts and checkout. Each call is a suspend
 * function returning a Retrofit Response around RemoteResponse. A non-2xx status therefore comes
 * back as an unsuccessful Response for the caller to inspect, while transport failures still
 * throw. Several paths are built from the private LEASE_REGISTRATION_URL constant.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestMultipleOccupant
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestOccupant
import ae.mitevel.dari.core.remote.request.PrimaryLessorRequest
import ae.mitevel.dari.core.remote.request.lease.AddPrimaryContactRequest
import ae.mitevel.dari.core.remote.request.lease.FetchPrimaryContactRequest
import ae.mitevel.dari.core.remote.request.lease.LeaseRemoveUnitsRequest
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lease.IndividualTenantDetails
import ae.mitevel.dari.core.remote.response.lease.OccupantRelationshipResponse
import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
import ae.mitevel.dari.core.remote.response.lease.PlotOnwaniAddress
import ae.mitevel.dari.core.remote.response.lease.PremiseDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LeasingService {

    @GET("lease-service/api/v1/application/onwani-address/{plotId}")
    suspend fun getOnwaniAddresses(
        @Path("plotId") plotId: Long,
    ):Response<RemoteResponse<List<OnwaniAddress>>>

    /**
     * Batch form of getOnwaniAddresses: the plot ids go as a JSON array in a POST body, so one
     * request covers several plots instead of one GET per plot.
     */
    @POST("lease-service/api/v1/application/onwani-addresses")
    suspend fun getPlotsOnwaniAddresses(
        @Body plotIds:List<Long>
    ):Response<RemoteResponse<List<PlotOnwaniAddress>>>

    /**
     * Resolves to lease-registration/user/{eidOrUnified}, with the identifier URL-encoded into the
     * path and the date of birth sent as a query parameter.
     */
    @GET(LEASE_REGISTRATION_URL + "user/{eidOrUnified}")
    suspend fun getIndividualTenantInfo(
        @Path("eidOrUnified") eidOrUnified: String,
        @Query("dateOfBirth") dateOfBirth: String
    ):Response<RemoteResponse<IndividualTenantDetails>>

    @GET("lease-service/api/v1/application/premise-detail/{applicationId}/{premiseId}")
    suspend fun getPremiseInfo(
        @Path("applicationId") applicationId: Long,
        @Path("premiseId") premiseId: String
    ):Response<RemoteResponse<PremiseDetailsResponse>>


    @POST("lease-service/api/v1/application/lease-registration")
    suspend fun registerLeasingApplication(
        @Body request: LeaseRegistrationRequest,
    ): Response<RemoteResponse<LeaseRegistrationRequest>>



    /**
     * Resolves to lease-registration/{applicationId}; for example, id 42 gives
     * lease-registration/42. It returns the application in the same shape
     * registerLeasingApplication sends and gets back.
     */
    @GET(LEASE_REGISTRATION_URL + "{applicationId}")
    suspend fun getLeasingApplication(
        @Path("applicationId") applicationId: Long
    ):Response<RemoteResponse<LeaseRegistrationRequest>>

    @POST("lease-service/api/v1/application/checkout/{applicationId}")
    suspend fun registrationCheckout(
        @Path("applicationId") applicationId: Long
    ):Response<RemoteResponse<Any>>

    @POST("lease-service/api/v1/application/lease/add-properties")
    suspend fun addUnits(
        @Body request: LeaseRemoveUnitsRequest
    ): Response<RemoteResponse<Any>>

    /**
     * propertyId is nullable and Retrofit drops a null query value, so null sends no propertyId
     * while 7 appends ?propertyId=7.
     */
    @DELETE("lease-service/api/v1/application/remove-occupant/{applicationId}/{eidOrUnified}")
    suspend fun removeOccupant(
        @Path("applicationId") applicationId: Long,
        @Path("eidOrUnified") eidOrUnified: String,
        @Query("propertyId") propertyId: Long?
    ):Response<RemoteResponse<Any>>

    @HTTP(method = "DELETE", path = "lease-service/api/v1/application/remove-properties", hasBody = true)
    suspend fun removeUnits(
        @Body request: LeaseRemoveUnitsRequest
    ): Response<RemoteResponse<Any>>

    @GET("lease-service/api/v1/application/ocuupant-relation/lookup")
    suspend fun getOccupantRelationsLookup(): Response<RemoteResponse<List<OccupantRelationshipResponse>>>

    /**
     * addOccupant and addMultipleOccupant post to the same contract-occupant path and differ only
     * in the body type that is serialized.
     */
    @POST("lease-service/api/v1/application/contract-occupant")
    suspend fun addOccupant(
        @Body request: LeaseRegistrationRequestOccupant
    ): Response<RemoteResponse<Any>>

    @POST("lease-service/api/v1/application/contract-occupant")
    suspend fun addMultipleOccupant(
        @Body request: LeaseRegistrationRequestMultipleOccupant
    ): Response<RemoteResponse<Any>>

    companion object {
        private const val LEASE_REGISTRATION_URL = "lease-service/api/v1/application/lease-registration/"
    }


    @POST("lease-service/api/v1/application/primary-lessor")
    suspend fun setPrimaryLessor(
        @Body primaryLessorRequest: PrimaryLessorRequest
    ): Response<RemoteResponse<Any?>>


    /**
     * getPrimaryContacts and getPrimaryContact post the same body to the same path. The first
     * parses the payload as a list and the second as one PrimaryContactResponse, so the caller
     * must pick the one matching what the server returns.
     */
    @POST("lease-service/api/v1/application/fetch-contact")
    suspend fun getPrimaryContacts(
        @Body request: FetchPrimaryContactRequest
    ):Response<RemoteResponse<List<PrimaryContactResponse>>>

    @POST("lease-service/api/v1/application/fetch-contact")
    suspend fun getPrimaryContact(
        @Body request: FetchPrimaryContactRequest
    ):Response<RemoteResponse<PrimaryContactResponse>>

    @POST("lease-service/api/v1/application/primary-contact/save")
    suspend fun addPrimaryContact(
        @Body request: AddPrimaryContactRequest
    ):Response<RemoteResponse<PrimaryContactResponse>>

    /**
     * Takes the FetchPrimaryContactRequest type shared with the fetch-contact calls, not
     * AddPrimaryContactRequest.
     */
    @POST("lease-service/api/v1/application/primary-contact/update")
    suspend fun updatePrimaryContact(
        @Body request: FetchPrimaryContactRequest
    ):Response<RemoteResponse<PrimaryContactResponse>>

}
