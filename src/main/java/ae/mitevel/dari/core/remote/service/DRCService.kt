/*
 * Declares the Retrofit endpoints for a dispute-resolution flow, spread over the dispute, workflow
 * and owner backends, each relative to the base URL the Retrofit instance is built with. Every
 * method is a suspend call that returns the raw Retrofit Response, so callers can check the HTTP
 * status before unwrapping the RemoteResponse envelope around the typed payload. Reference lists
 * come from the lookup endpoints and an application is opened through the workflow service. The
 * other calls read that application by applicationId or add and remove its parties, properties,
 * claims and expert reports by their own ids.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.drc.AddExpertReportsRequest
import ae.mitevel.dari.core.remote.request.drc.AddRemoveManualPartyRequest
import ae.mitevel.dari.core.remote.request.drc.ApproveExpertOpinionRequest
import ae.mitevel.dari.core.remote.request.drc.DRCAddClaimRequest
import ae.mitevel.dari.core.remote.request.drc.DRCAddManualPropertyRequest
import ae.mitevel.dari.core.remote.request.drc.DisputeSubmitDetailsRequest
import ae.mitevel.dari.core.remote.request.drc.InitRequestExecutionStamp
import ae.mitevel.dari.core.remote.request.drc.LawFirmDetailsRequest
import ae.mitevel.dari.core.remote.request.drc.SubmitDRCPartiesRequest
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.SearchPartyResponse
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.remote.response.drc.DRCManuallyAddedPropertyResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeCasesResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeCategoryResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeSectorResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeSubjectResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeTypeResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeUserTypeResponse
import ae.mitevel.dari.core.remote.response.drc.FetchLawFirmResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DRCService {

    /**
     * Each map entry is sent as one query parameter, so the set of filters is whatever keys the
     * caller puts in the map.
     */
    @GET("dispute-service/api/v1/dispute/search-settled-cases")
    suspend fun listDisputeCases(
        @QueryMap options: Map<String, String>?
    ): Response<RemoteResponse<DisputeCasesResponse>>

    /**
     * This goes to the workflow service, not the dispute service, and its result is decoded as a
     * CreateApplicationResponse.
     */
    @POST("workflow-service/api/v1/application")
    suspend fun initiateRequestExecutionStamp(
        @Body request: InitRequestExecutionStamp
    ): Response<RemoteResponse<CreateApplicationResponse>>

    /**
     * The lookup criteria travel as a JSON object built from the string map, not as query
     * parameters.
     */
    @POST("dispute-service/api/v1/fetch-law-firm")
    suspend fun fetchLawFirmData(
        @Body body: Map<String, String>
    ): Response<RemoteResponse<FetchLawFirmResponse>>

    /**
     * applicationId goes into the URL path and no body is declared; the payload type is Any, so
     * callers only get the status and the envelope.
     */
    @POST("dispute-service/api/v1/checkout/{applicationId}")
    suspend fun checkoutRegisterApplication(@Path("applicationId") applicationId: Long): Response<RemoteResponse<Any>>


    /**
     * The lookup endpoints take no arguments, and each returns its whole list in one response with
     * no paging.
     */
    @GET("dispute-service/api/v1/lookup/dispute-sector")
    suspend fun getDisputeSectorLookup(): Response<RemoteResponse<List<DisputeSectorResponse>>>

    @GET("dispute-service/api/v1/lookup/dispute-subject")
    suspend fun getDisputeSubjectLookup(): Response<RemoteResponse<List<DisputeSubjectResponse>>>

    @GET("dispute-service/api/v1/lookup/dispute-category")
    suspend fun getDisputeCategoryLookup(): Response<RemoteResponse<List<DisputeCategoryResponse>>>

    @GET("dispute-service/api/v1/lookup/dispute-user-type")
    suspend fun getDisputeUserTypeLookup(): Response<RemoteResponse<List<DisputeUserTypeResponse>>>

    @GET("dispute-service/api/v1/lookup/dispute-type")
    suspend fun getDisputeTypesLookup(): Response<RemoteResponse<List<DisputeTypeResponse>>>

    /**
     * The ids go in the request body as a JSON array, and the element type allows null entries.
     */
    @POST("dispute-service/api/v1/fetch/owners-developer")
    suspend fun fetchOwners(
        @Body ownerIds: List<Long?>
    ): Response<RemoteResponse<List<DRCParty>>>

    @GET("dispute-service/api/v1/dispute/{applicationId}")
    suspend fun getApplicationDetails(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<DRCApplicationDetails>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for ownerUserId
     * or ownerCompanyId drops that key from the URL; this path is on the owner service.
     */
    @DELETE("owner-service/api/v1/party/poa/{id}")
    suspend fun removeLawFirm(
        @Path("id") id: Long,
        @Query("ownerUserId") ownerUserId: Long?,
        @Query("ownerCompanyId") ownerCompanyId: Long?
    ): Response<RemoteResponse<Any>>

    @POST("owner-service/api/v1/party/poa")
    suspend fun addLawFirm(@Body request: LawFirmDetailsRequest): Response<RemoteResponse<Any>>

    /**
     * This and submitDisputeDetails POST to the same path with different body types, so the only
     * thing a caller's choice changes is the shape of the body the server receives.
     */
    @POST("dispute-service/api/v1/dispute")
    suspend fun addSelectedParties(@Body request: SubmitDRCPartiesRequest): Response<RemoteResponse<Any>>

    /**
     * The application is named in the query string while the body is a list, so several properties
     * go in one call, and the response is decoded as a list too.
     */
    @POST("dispute-service/api/v1/dispute/manual/property")
    suspend fun addPropertyManually(
        @Query("applicationId") applicationId: Long,
        @Body request: List<DRCAddManualPropertyRequest>
    ): Response<RemoteResponse<List<DRCManuallyAddedPropertyResponse>>>

    @DELETE("dispute-service/api/v1/remove/manual/property/{propertyId}")
    suspend fun removePropertyManually(
        @Path("propertyId") propertyId: Long
    ): Response<RemoteResponse<Any>>

    /**
     * Adding and removing a manual party use the same request type; only the HTTP method and the
     * path differ.
     */
    @POST("dispute-service/api/v1/manual/plaintiff-defendant/save")
    suspend fun addManualParty(
        @Body request: AddRemoveManualPartyRequest
    ): Response<RemoteResponse<Any>>

    // DELETE with a request body needs @HTTP, since @DELETE does not allow @Body
    @HTTP(method = "DELETE", path = "dispute-service/api/v1/manual/plaintiff-defendant/remove", hasBody = true)
    suspend fun removeManualParty(
        @Body request: AddRemoveManualPartyRequest
    ): Response<RemoteResponse<Any>>

    @POST("dispute-service/api/v1/dispute")
    suspend fun submitDisputeDetails(
        @Body request: DisputeSubmitDetailsRequest
    ): Response<RemoteResponse<Any>>

    /**
     * The response payload is decoded with the request type itself, so the caller gets a claim
     * back in the same shape it sent.
     */
    @POST("dispute-service/api/v1/add-demand")
    suspend fun addClaim(
        @Body request: DRCAddClaimRequest
    ): Response<RemoteResponse<DRCAddClaimRequest>>

    @DELETE("dispute-service/api/v1/remove-demand/{disputeDemandId}")
    suspend fun removeClaim(
        @Path("disputeDemandId") disputeDemandId: Long
    ): Response<RemoteResponse<Any>>

    @POST("dispute-service/api/v1/expert-opinion/add-term")
    suspend fun addExpertReport(
        @Body request: AddExpertReportsRequest
    ): Response<RemoteResponse<AddExpertReportsRequest>>

    @DELETE("dispute-service/api/v1/expert-opinion/remove-term/{reportId}")
    suspend fun removeExpertReport(
        @Path("reportId") reportId: Long
    ): Response<RemoteResponse<Any>>

    /**
     * Unlike the other mutations here, this payload is decoded as a String.
     */
    @POST("dispute-service/api/v1/expert-opinion/approval")
    suspend fun expertOpinionApproval(
        @Body request: ApproveExpertOpinionRequest
    ): Response<RemoteResponse<String>>

    /**
     * The eid becomes a path segment, which Retrofit URL-encodes; a null partyType leaves that
     * query parameter out.
     */
    @GET("owner-service/api/v1/user/{eid}")
    suspend fun getIndividualPartyInfo(
        @Path("eid") eid: String,
        @Query("partyType") partyType: String?
    ): Response<RemoteResponse<SearchPartyResponse>>

    /**
     * One query parameter carries either a passport number or an email, and the caller does not
     * say which kind it is.
     */
    @GET("dispute-service/api/v1/fetch/nonresident-user")
    suspend fun getNonResidentIndividualPartyInfo(
        @Query("passportOrEmail") passportOrEmail: String
    ): Response<RemoteResponse<SearchPartyResponse>>
}
