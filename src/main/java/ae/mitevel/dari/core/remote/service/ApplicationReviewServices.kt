/*
 * Declares Retrofit endpoints for viewing, approving, returning, cancelling, terminating and
 * closing applications across the workflow, sale, lease, dispute, owner and dotnet routes. Each
 * call is a suspend function whose relative path is resolved against the Retrofit instance's base
 * URL. Each returns the raw Response, so callers read the HTTP status and body themselves rather
 * than getting an exception for error codes. Many approval calls post the same ContractApproval
 * body and differ only by path, so choosing the method is how a caller picks the process and party
 * being approved. Every result is wrapped in RemoteResponse.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.InitCertificateRequest
import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.request.contract.ContractReturn
import ae.mitevel.dari.core.remote.request.drc.DisputeApproval
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CertificateApplicationResponse
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.SellApplicationReviewContainer
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApplicationReviewServices {

    /**
     * This shares its path with ApplicationService.createApplication, but sends an
     * InitCertificateRequest and expects a CertificateApplicationResponse.
     */
    @POST("workflow-service/api/v1/application")
    suspend fun initCertificate(@Body initCertificateRequest: InitCertificateRequest): Response<RemoteResponse<CertificateApplicationResponse>>

    /**
     * Retrofit leaves a null status or reason out of the query string, so the call can be made
     * with only the id in the path.
     */
    @POST("workflow-service/api/v1/application/cancel/{applicationId}")
    suspend fun cancelApplication(@Path("applicationId") applicationId: Long, @Query("status") status: String?, @Query("reason") reason: String?): Response<RemoteResponse<String>>

    /**
     * This is a GET on the same application path family as cancel; isCertError is sent only when
     * it is non-null.
     */
    @GET("workflow-service/api/v1/application/{applicationId}")
    suspend fun getCertificateApplicationDetails(@Path("applicationId") applicationId: Long, @Query("isCertError") isCertError: Boolean?): Response<RemoteResponse<CertificateApplicationResponse>>

    /**
     * This returns the history steps as a list inside RemoteResponse, in the order the server
     * sends them.
     */
    @GET("workflow-service/api/v1/application-history/application/{applicationId}")
    suspend fun getApplicationHistory(@Path("applicationId") applicationId: Long): Response<RemoteResponse<List<ApplicationHistoryStep>>>

    @GET("sale-service/api/v1/application/{applicationID}")
    suspend fun getSellApplicationReview(@Path("applicationID") applicationID: Long): Response<RemoteResponse<SellApplicationReviewContainer>>

    @GET("lease-service/api/v1/application/lease-registration/{applicationID}")
    suspend fun getLeaseRegistrationApplicationReview(@Path("applicationID") applicationID: Long): Response<RemoteResponse<LeaseApplicationReviewResponse>>

    /**
     * The pma routes sit under lease-service/api/v1/pma, separate from the plain lease application
     * routes.
     */
    @GET("lease-service/api/v1/pma/application/pma-registration/{applicationId}")
    suspend fun getPmaApplicationDetails(@Path("applicationId") applicationId: Long): Response<RemoteResponse<AddPMAApplicationDetailsResponse>>

    /**
     * The v1_1 and v1 segments are distinct server routes. Buyer and seller approval use v1_1,
     * while the waiver-musataha variants use v1, so swapping methods sends the same body to a
     * different route.
     */
    @POST("sale-service/api/v1_1/application/buyer-approval")
    suspend fun buyerApprove(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("sale-service/api/v1/application/waiver-musataha/buyer-approval")
    suspend fun waiverBuyerApprove(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("sale-service/api/v1/application/waiver-musataha/seller-approval")
    suspend fun waiverSellerApprove(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("sale-service/api/v1_1/application/seller-approval")
    suspend fun sellerApprove(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("lease-service/api/v1_1/application/owner-approval")
    suspend fun ownerApprove(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("lease-service/api/v1_1/application/tenant-approval")
    suspend fun tenantApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    /**
     * The pma approval methods post the same ContractApproval shape, and only the path selects
     * which party is approving: pma, first party, owner, owner final or bank.
     */
    @POST("lease-service/api/v1/pma/application/pma-approval")
    suspend fun pmaTenantApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("lease-service/api/v1/pma/application/first-party-approval")
    suspend fun firstPartyApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("sale-service/api/v1/application/long-lease-to-musataha/tenant-approval")
    suspend fun longLeaseTenantApprove(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("lease-service/api/v1/pma/application/owner-final-approval")
    suspend fun pmaFinalApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("lease-service/api/v1/pma/application/owner-approval")
    suspend fun pmaOwnerApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("lease-service/api/v1/pma/application/bank-approval")
    suspend fun pmaBankApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    /**
     * This is the plain lease counterpart of pmaFinalApproval, on
     * lease-service/api/v1/application.
     */
    @POST("lease-service/api/v1/application/owner-final-approval")
    suspend fun ownerFinalApprove(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    /**
     * The pma cancellation approvals sit under pma/application/cancellation. The plain lease owner
     * and tenant approvals use application/cancellation, with the tenant route on v1_1.
     */
    @POST("lease-service/api/v1/pma/application/cancellation/bank-approval")
    suspend fun banApprovePmaCancellation(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("lease-service/api/v1/application/cancellation/owner-approval")
    suspend fun ownerCancelApprove(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("lease-service/api/v1/pma/application/cancellation/owner-approval")
    suspend fun ownerCancelApplicationApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("lease-service/api/v1/pma/application/cancellation/pma-approval")
    suspend fun pmaCancelApplicationApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("lease-service/api/v1_1/application/cancellation/tenant-approval")
    suspend fun buyerCancelApprove(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    /**
     * This starts a lease cancellation for the id. When date is null it is omitted, and the result
     * is decoded as untyped Any.
     */
    @POST("lease-service/api/v1/application/cancellation/initiate/{applicationId}")
    suspend fun cancelLeaseContract(@Path("applicationId") applicationId: Long, @Query("date") date: String?): Response<RemoteResponse<Any>>

    /**
     * Unlike cancelLeaseContract, date is non-null here, so it is always sent.
     */
    @POST("lease-service/api/v1/application/contract-terminate-court-order/{applicationId}")
    suspend fun terminateContractByCourt(@Path("applicationId") applicationId: Long, @Query("date") date: String): Response<RemoteResponse<String>>

    @POST("lease-service/api/v1/pma/application/cancellation/initiate/{applicationId}")
    suspend fun terminatePMAApplication(@Path("applicationId") applicationId: Long, @Query("date") date: String): Response<RemoteResponse<Any>>

    /**
     * secondPartyApprovalRequired is a non-null Boolean, so it is always sent. The owner and
     * tenant close approvals below use the same close path segment.
     */
    @POST("lease-service/api/v1/application/close/initiate/{applicationId}")
    suspend fun initCloseContract(@Path("applicationId") applicationId: Long, @Query("secondPartyApprovalRequired") secondPartyApprovalRequired: Boolean): Response<RemoteResponse<String>>

    @POST("lease-service/api/v1/application/close/owner-approval")
    suspend fun ownerCloseContractApprove(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("lease-service/api/v1/application/close/tenant-approval")
    suspend fun tenantCloseContractApprove(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    /**
     * This takes only the id in the path and sends no body.
     */
    @POST("sale-service/api/v1/application/terminate/{applicationId}")
    suspend fun terminateApplication(@Path("applicationId") applicationId: Long): Response<RemoteResponse<String>>

    /**
     * Mortgage release, registration, modification and national-housing-mortgage each have an
     * owner route and a bank route, all taking a ContractApproval body.
     */
    @POST("sale-service/api/v1/application/mortgage-release/bank-approval")
    suspend fun releaseMortgageBankApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("sale-service/api/v1/application/mortgage-release/owner-approval")
    suspend fun releaseMortgageOwnerApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("sale-service/api/v1/application/mortgage-registration/owner-approval")
    suspend fun mortgageOwnerApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("sale-service/api/v1/application/mortgage-registration/bank-approval")
    suspend fun mortgageBankApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("sale-service/api/v1/application/mortgage-modification/owner-approval")
    suspend fun mortgageModificationOwnerApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("sale-service/api/v1/application/mortgage-modification/bank-approval")
    suspend fun mortgageModificationBankApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("sale-service/api/v1/application/national-housing-mortgage/owner-approval")
    suspend fun mortgageNHLOwnerApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("sale-service/api/v1/application/national-housing-mortgage/bank-approval")
    suspend fun mortgageNHLBankApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    /**
     * This posts a DisputeApproval rather than a ContractApproval.
     */
    @POST("dispute-service/api/v1/dispute/approval")
    suspend fun drcApproval(@Body disputeApproval: DisputeApproval): Response<RemoteResponse<String>>

    /**
     * Resubmission is a GET that carries only the id, and its result is untyped Any.
     */
    @GET("dispute-service/api/v1/dispute/resubmit/{applicationId}")
    suspend fun drcResubmit(@Path("applicationId") applicationId: Long): Response<RemoteResponse<Any>>

    /**
     * This submits by id alone with no body, and its result is untyped Any.
     */
    @POST("owner-service/api/v1/poa-terminate/submit/{applicationId}")
    suspend fun submitTerminatePOAApplication(@Path("applicationId") applicationId: Long): Response<RemoteResponse<Any>>

    @POST("owner-service/api/v1/company-admin-approval")
    suspend fun companyAdminApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    /**
     * On the dotnet interpersonal-musataha routes, the approval calls take ContractApproval and
     * the return calls take ContractReturn, for owner and musateh alike.
     */
    @POST("dotnet/api/v1/interpersonal-musataha/owner-approval")
    suspend fun musatahaOwnerApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("dotnet/api/v1/interpersonal-musataha/owner-return")
    suspend fun musatahaOwnerReturn(@Body contractReturn: ContractReturn): Response<RemoteResponse<String>>

    @POST("dotnet/api/v1/interpersonal-musataha/musateh-approval")
    suspend fun musatahaMusatehApproval(@Body contractApproval: ContractApproval): Response<RemoteResponse<String>>

    @POST("dotnet/api/v1/interpersonal-musataha/musateh-return")
    suspend fun musatahaMusatehReturn(@Body contractReturn: ContractReturn): Response<RemoteResponse<String>>
}
