/*
 * Declares lease-service endpoints for a PMA application: loading it, validating properties,
 * registration, adding and removing units, checkout and cancellation, plus read-only calls for the
 * buildings and units of a final contract. Paged listings take page and size as query parameters,
 * and most mutating calls return an untyped RemoteResponse.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.pma.PMAAddPropertyRequest
import ae.mitevel.dari.core.remote.request.pma.PMAPropertiesValidationRequest
import ae.mitevel.dari.core.remote.request.pma.PMARemoveUnitsRequest
import ae.mitevel.dari.core.remote.request.pma.PMAUnitsPerBuildingRequest
import ae.mitevel.dari.core.remote.request.pma.RegisterPMARequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.pma.AddedBuildingUnitsResponse
import ae.mitevel.dari.core.remote.response.pma.AddedBuildingsResponse
import ae.mitevel.dari.core.remote.response.pma.PropertiesValidationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PMAService {
    @GET("lease-service/api/v1/pma/application/pma-registration/{applicationId}")
    suspend fun getApplicationDetails(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<AddPMAApplicationDetailsResponse>>

    @POST("lease-service/api/v1/pma/application/validate-properties")
    suspend fun validateProperties(
        @Body request: PMAPropertiesValidationRequest
    ): Response<RemoteResponse<PropertiesValidationResponse>>

    @POST("lease-service/api/v1/pma/application/pma-registration")
    suspend fun submitPMARegistrationPart(
        @Body request: RegisterPMARequest
    ): Response<RemoteResponse<Any>>

    /**
     * isOverride is non-nullable, so it is always sent, as isOverride=true or isOverride=false.
     */
    @POST("lease-service/api/v1/pma/application/add-properties")
    suspend fun addProperties(
        @Body request: PMAAddPropertyRequest,
        @Query("isOverride") isOverride: Boolean
    ): Response<RemoteResponse<Any>>

    /**
     * Posts a PMAUnitsPerBuildingRequest body and parses the reply into AddedBuildingsResponse,
     * the same model that getAddedBuildings returns.
     */
    @POST("lease-service/api/v1/pma/application/units")
    suspend fun getAddedUnitsPerBuilding(
        @Body request: PMAUnitsPerBuildingRequest
    ): Response<RemoteResponse<AddedBuildingsResponse>>

    /**
     * page and size are appended as query parameters after the application id path, so page=2 and
     * size=10 produce ?page=2&size=10.
     */
    @GET("lease-service/api/v1/pma/application/buildings/{applicationId}")
    suspend fun getAddedBuildings(
        @Path("applicationId") applicationId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<RemoteResponse<AddedBuildingsResponse>>

    @HTTP(method = "DELETE", path = "lease-service/api/v1/pma/application/remove-properties", hasBody = true)
    suspend fun removeUnits(
        @Body request: PMARemoveUnitsRequest
    ): Response<RemoteResponse<Any>>

    @POST("lease-service/api/v1/pma/application/checkout/{applicationId}")
    suspend fun checkoutApplication(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<Any>>

    /**
     * When date is null the date parameter is left out of the URL; otherwise the string is sent
     * exactly as given, with no formatting applied here.
     */
    @POST("lease-service/api/v1/pma/application/cancellation/initiate/{applicationId}")
    suspend fun checkoutCancellation(
        @Path("applicationId") applicationId: Long,
        @Query("date") date: String?
    ): Response<RemoteResponse<Any>>


    @GET("lease-service/api/v1/pma/final-contract/buildings/{contractId}")
    suspend fun getPmaFinalContractBuildings(
        @Path("contractId") contractId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<RemoteResponse<AddedBuildingsResponse>>

    /**
     * Both values are path segments, and the String building registration number is URL-encoded
     * before it is substituted.
     */
    @POST("lease-service/api/v1/pma/final-contract/units-by-building/{contractId}/{buildingRegNumber}")
    suspend fun getPmaFinalContractUnits(
        @Path("contractId") contractId: Long,
        @Path("buildingRegNumber") buildingRegNumber: String
    ): Response<RemoteResponse<AddedBuildingUnitsResponse>>

    companion object
}
