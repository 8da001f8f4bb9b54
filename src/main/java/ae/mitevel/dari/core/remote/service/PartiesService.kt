/*
 * Declares owner-service and lease-service lookups for parties: individuals by Emirates ID or
 * unified number, non-residents by passport and nationality, occupants, government entities,
 * owners and companies. It also has calls that create buyers and that add or remove a musataha
 * buyer. Several lookups share the same user path and differ only in their query parameter.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.AddBuyerMusatahaRequest
import ae.mitevel.dari.core.remote.request.AddCompanyBuyerRequest
import ae.mitevel.dari.core.remote.request.AddOwnerRequest
import ae.mitevel.dari.core.remote.request.SearchOwnerRequest
import ae.mitevel.dari.core.remote.response.OwnerResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.SearchGovEntitiesResponse
import ae.mitevel.dari.core.remote.response.SearchOwnerResponse
import ae.mitevel.dari.core.remote.response.SearchPartyResponse
import ae.mitevel.dari.core.remote.response.company.CompanyDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PartiesService {
    @GET("owner-service/api/v1/user/{eid}")
    suspend fun getPartyDetails(
        @Path("eid") eid: String
    ): Response<RemoteResponse<SearchPartyResponse>>

    /**
     * Uses the same URL as getPartyDetails with dateOfBirth added; a null dob leaves that query
     * out, which makes the request identical to getPartyDetails.
     */
    @GET("owner-service/api/v1/user/{eid}")
    suspend fun getContractDetails(
        @Path("eid") eid: String,
        @Query("dateOfBirth") dob: String?
    ): Response<RemoteResponse<SearchPartyResponse>>

    /**
     * passport and nationalityId are always sent, while email and phoneNumber are left out when
     * null.
     */
    @GET("owner-service/api/v1/non-resident-user")
    suspend fun getNonUaeResidentPartyDetails(
        @Query("passport") identity: String,
        @Query("nationalityId") nationality: String,
        @Query("email") email: String?,
        @Query("phoneNumber") phone: String?
    ): Response<RemoteResponse<SearchPartyResponse>>

    /**
     * Uses the same user path as the two calls above, but names its date query dob instead of
     * dateOfBirth.
     */
    @GET("owner-service/api/v1/user/{eidOrUnified}")
    suspend fun getUaeResidentPartyDetails(
        @Path("eidOrUnified") identity: String,
        @Query("dob") dob: String?
    ): Response<RemoteResponse<SearchPartyResponse>>

    /**
     * Unlike the owner-service lookups, dob is non-nullable here, so dateOfBirth is always part of
     * the request.
     */
    @GET("lease-service/api/v1/application/lease-registration/user/{eidOrUnified}")
    suspend fun getOccupantDetails(
        @Path("eidOrUnified") identity: String,
        @Query("dateOfBirth") dob: String
    ): Response<RemoteResponse<SearchPartyResponse>>

    /**
     * Each name or license filter is dropped when null, so passing only licenseNumber sends page,
     * size and licenseNumber and nothing else.
     */
    @GET("owner-service/api/v1/fetch-govt-companies")
    suspend fun searchGovEntities(
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int,
        @Query("nameEn") nameEn: String?,
        @Query("nameAr") nameAr: String?,
        @Query("licenseNumber") licenseNumber: String?,
    ): Response<RemoteResponse<SearchGovEntitiesResponse>>

    @POST("owner-service/api/v1/search-owner")
    suspend fun searchOwner(
        @Body request: SearchOwnerRequest
    ): Response<RemoteResponse<SearchOwnerResponse>>

    @GET("owner-service/api/v1/owner/{ownerId}")
    suspend fun getOwnerDetails(
        @Path("ownerId") ownerId: Long
    ): Response<RemoteResponse<OwnerResponse>>

    /**
     * The response body is parsed as the same AddOwnerRequest type that was sent.
     */
    @POST("owner-service/api/v1/buyer")
    suspend fun createBuyer(
        @Body request: AddOwnerRequest
    ): Response<RemoteResponse<AddOwnerRequest>>

    @POST("owner-service/api/v1/party/buyer")
    suspend fun addBuyerMusataha(
        @Body request: AddBuyerMusatahaRequest
    ): Response<RemoteResponse<Any>>

    @HTTP(method = "DELETE", path = "owner-service/api/v1/party/buyer", hasBody = true)
    suspend fun removeBuyerMusataha(
        @Body request: AddBuyerMusatahaRequest
    ): Response<RemoteResponse<Any>>

    @GET("owner-service/api/v1/fetch-company/license/{licenseNumber}")
    suspend fun searchOwnerCompanyDetailsByLicenseNumber(
        @Path("licenseNumber") licenseNumber: String
    ): Response<RemoteResponse<CompanyDetailsResponse>>

    @POST("owner-service/api/v1/buyer-company")
    suspend fun createBuyerCompany(
        @Body request: AddCompanyBuyerRequest
    ): Response<RemoteResponse<Any>>


    companion object
}
