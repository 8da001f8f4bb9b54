/*
 * Declares the Retrofit endpoints for a mortgage modification application. They cover reading its
 * details, sending changed mortgage details by PUT, recording bank approval, calculating the
 * modification fee, deleting a property and three checkout variants. The details, checkout, fee
 * and delete endpoints take the application id in the path, while the PUT and approval calls carry
 * their data only in a body.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.modification.CalculateFeesRequest
import ae.mitevel.dari.core.remote.response.mortgage.modification.ModifyMortgageDetailsRequest
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationPaymentBreakdown
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MortgageModificationService {

    @GET("sale-service/api/v1/application/mortgage-modification/{applicationID}")
    suspend fun getApplicationDetails(
        @Path("applicationID") applicationId: Long
    ): Response<RemoteResponse<MortgageModificationApplicationDetails>>

    @PUT("sale-service/api/v1/application/mortgage-modification/mortgage")
    suspend fun modifyMortgageDetails(
        @Body request: ModifyMortgageDetailsRequest
    ): Response<RemoteResponse<Any>>

    /**
     * Typed as RemoteResponse<String>, so the payload is parsed as a plain string rather than an
     * object.
     */
    @POST("sale-service/api/v1/application/mortgage-modification/bank-approval")
    suspend fun mortgageModificationBankApproval(
        @Body request: ContractApproval
    ): Response<RemoteResponse<String>>

    @POST("sale-service/api/v1/application/mortgage-modification/checkout/{applicationId}")
    suspend fun checkoutApplication(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<Any>>

    /**
     * Like checkoutMakerRelease, this declares a raw Any body without the RemoteResponse wrapper
     * used by checkoutApplication, so the caller reads the result untyped.
     */
    @POST("sale-service/api/v1/application/mortgage-modification/checkout-maker/{applicationId}")
    suspend fun checkoutBankMaker(
        @Path("applicationId") applicationId: Long
    ): Response<Any>

    @POST("sale-service/api/v1/application/mortgage-modification/checkout-maker-release/{applicationId}")
    suspend fun checkoutMakerRelease(
        @Path("applicationId") applicationId: Long
    ): Response<Any>

    /**
     * Posts the caller's CalculateFeesRequest to the general calculate-by-input breakdown endpoint
     * of payment-service, so the fee reflects the input that is sent.
     */
    @POST("payment-service/api/v1/payment/payment-breakdown/calculate-by-input/{applicationId}")
    suspend fun calculateModificationFee(
        @Path("applicationId") applicationId: Long,
        @Body request: CalculateFeesRequest
    ): Response<RemoteResponse<MortgageModificationPaymentBreakdown>>

    /**
     * Goes to workflow-service with both ids in the path; for example, application 5 and property
     * 9 give delete/5/9.
     */
    @DELETE("workflow-service/api/v1/application/delete/{applicationId}/{propertyId}")
    suspend fun deleteProperty(
        @Path("applicationId") applicationId: Long,
        @Path("propertyId") propertyId: Long
    ): Response<RemoteResponse<Any>>
}
