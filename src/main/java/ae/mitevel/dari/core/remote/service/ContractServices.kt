/*
 * Retrofit endpoints for contract screens across lease, PMA, POA, off-plan, mortgage and musataha
 * contracts. Several contract kinds pair a paged POST search with a GET that loads one contract by
 * id. The search takes a ContractFilterRequest body plus page and size query values. Every call
 * suspends and returns the Retrofit Response wrapping a RemoteResponse, so callers check HTTP
 * success before reading the payload. The services are reached by path prefix under one base URL.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.contract.ContractFilterRequest
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.contract.ContractData
import ae.mitevel.dari.core.remote.response.contract.MortgageContractResponseContainer
import ae.mitevel.dari.core.remote.response.contract.MusatahaContractData
import ae.mitevel.dari.core.remote.response.contract.MusatahaContractDetailsData
import ae.mitevel.dari.core.remote.response.contract.MusatahaRegistrationContractDetailsData
import ae.mitevel.dari.core.remote.response.contract.OffPlanContractData
import ae.mitevel.dari.core.remote.response.contract.OffPlanContractDetailsData
import ae.mitevel.dari.core.remote.response.contract.POAContractDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.release.MortgageReleaseContractSearchData
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.poa.POAContractData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContractServices {

    /**
     * PMA contract details come from the lease service and reuse the PMA application details
     * response model.
     */
    @GET("lease-service/api/v1/pma/final-contract/{contractId}")
    suspend fun getPmaContractDetails(
        @Path("contractId") contractId: Long
    ): Response<RemoteResponse<AddPMAApplicationDetailsResponse>>

    /**
     * Lease search sends the filter in the JSON body and paging in the query, so page 2 with size
     * 10 becomes lease-search?page=2&size=10.
     */
    @POST("lease-service/api/v1/lease-search")
    suspend fun getContractList(
        @Body contractFilterRequest: ContractFilterRequest,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<RemoteResponse<ContractData>>

    /**
     * Returns the same review model as a lease application, so a final lease contract and its
     * application share one shape.
     */
    @GET("lease-service/api/v1/application/final-contract/{contractId}")
    suspend fun getLeaseContractDetails(
        @Path("contractId") contractId: Long,
    ): Response<RemoteResponse<LeaseApplicationReviewResponse>>

    /**
     * POA search is served by the owner service but takes the same filter body and paging as the
     * lease search.
     */
    @POST("owner-service/api/v1/poa/contract-search")
    suspend fun getPOAContractList(
        @Body contractFilterRequest: ContractFilterRequest,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<RemoteResponse<POAContractData>>

    /**
     * Loads one off-plan contract by id. The path uses singular contract, while the search below
     * uses contracts/search.
     */
    @GET("sale-service/api/v1/application/off-plan/contract/{contractId}")
    suspend fun getOffPlanContractDetails(
        @Path("contractId") contractId: Long,
    ): Response<RemoteResponse<OffPlanContractDetailsData>>

    @GET("owner-service/api/v1/poa/fetch-contract/{contractId}")
    suspend fun getPOAContractDetails(
        @Path("contractId") contractId: Long,
    ): Response<RemoteResponse<POAContractDetailsResponse>>

    /**
     * Off-plan search follows the same body-plus-paging pattern, but it returns
     * OffPlanContractData.
     */
    @POST("sale-service/api/v1/application/off-plan/contracts/search")
    suspend fun getOffPlanContractList(
        @Body contractFilterRequest: ContractFilterRequest,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<RemoteResponse<OffPlanContractData>>

    /**
     * Mortgage contract search sends no page or size, so the server alone decides how many results
     * one call returns.
     */
    @POST("property-service/api/v1/mortgage-contracts")
    suspend fun getMortgageContractList(
        @Body contractFilterRequest: ContractFilterRequest,
    ): Response<RemoteResponse<MortgageReleaseContractSearchData>>

    /**
     * Keyed by application id, not contract id, and served by the sale service rather than the
     * property service used for the mortgage search.
     */
    @GET("sale-service/api/v1/mortgage/{applicationId}")
    suspend fun getMortgageContractData(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<MortgageContractResponseContainer>>

    /**
     * Loads one musataha waiver contract by contract id and pairs with the paged waiver search
     * below.
     */
    @GET("sale-service/api/v1/application/waiver-musataha/contract/{contractId}")
    suspend fun getMusatahaContractDetails(
        @Path("contractId") contractId: Long
    ): Response<RemoteResponse<MusatahaContractDetailsData>>

    /**
     * Musataha waiver search uses the same filter body and page and size query values as the other
     * paged searches.
     */
    @POST("sale-service/api/v1/application/waiver-musataha/contracts/search")
    suspend fun getMusatahaContractList(
        @Body contractFilterRequest: ContractFilterRequest,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<RemoteResponse<MusatahaContractData>>

    /**
     * The musataha registration contract comes from the property service's interpersonal path. It
     * returns a separate model from the waiver contract details above.
     */
    @GET("property-service/api/v1/interpersonal-musataha-contract/{contractId}")
    suspend fun getMusatahaRegistrationContractDetails(
        @Path("contractId") contractId: Long
    ): Response<RemoteResponse<MusatahaRegistrationContractDetailsData>>

    companion object

}
