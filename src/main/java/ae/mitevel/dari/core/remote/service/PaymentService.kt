/*
 * Declares the Retrofit endpoints for reading fee breakdowns, starting payments and confirming
 * them, split between payment-service paths and dotnet paths. Each method suspends and returns a
 * Retrofit Response, so HTTP error statuses reach the caller as a Response to check rather than as
 * an exception. Most bodies are wrapped in RemoteResponse, and most endpoints take the application
 * id as a path segment. Paths have no leading slash, so Retrofit resolves them against the base
 * URL it was built with.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.local.entity.offplan.FeeCharges
import ae.mitevel.dari.core.remote.request.AddPaymentCardRequest
import ae.mitevel.dari.core.remote.request.InitPaymentRequest
import ae.mitevel.dari.core.remote.response.ConfirmPaymentResponse
import ae.mitevel.dari.core.remote.response.GernalPaymentBreakDown
import ae.mitevel.dari.core.remote.response.InitPaymentResponse
import ae.mitevel.dari.core.remote.response.MusatahaRegistrationPaymentBreakdown
import ae.mitevel.dari.core.remote.response.PaymentBreakdownResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.RentPaymentFee
import ae.mitevel.dari.core.remote.response.ServiceFee
import ae.mitevel.dari.core.remote.response.ValuationPaymentBreakdown
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentService {

    /**
     * Plain breakdown for an application. It shares its URL with getPmaPaymentBreakdown, and is
     * told apart from the lease overload below only by that overload's extra
     * leasePaymentBreakdownType argument.
     */
    @GET("payment-service/api/v1/payment/breakdown/{applicationID}")
    suspend fun getPaymentBreakdown(
        @Path("applicationID") applicationId: Long,
    ): Response<RemoteResponse<GernalPaymentBreakDown>>


    /**
     * Same GET and same response type as the one-argument getPaymentBreakdown; the two differ only
     * in name, so a server change to this URL affects both.
     */
    @GET("payment-service/api/v1/payment/breakdown/{applicationID}")
    suspend fun getPmaPaymentBreakdown(
        @Path("applicationID") applicationId: Long,
    ): Response<RemoteResponse<GernalPaymentBreakDown>>

    /**
     * The off-plan breakdown decodes straight into FeeCharges from the local entity package rather
     * than into a response class.
     */
    @GET("payment-service/api/v1/payment/offplan-to-complete/payment-breakdown/{applicationID}")
    suspend fun getOffPlanPaymentBreakdown(
        @Path("applicationID") applicationId: Long,
    ): Response<RemoteResponse<FeeCharges>>

    /**
     * This overload of getPaymentBreakdown sends the extra argument as a query parameter. For
     * example, id 42 with type T requests lease-breakdown/42?leasePaymentBreakdownType=T, and the
     * reply is a PaymentBreakdownResponse rather than GernalPaymentBreakDown.
     */
    @GET("payment-service/api/v1/payment/lease-breakdown/{applicationID}")
    suspend fun getPaymentBreakdown(
        @Path("applicationID") applicationId: Long,
        @Query("leasePaymentBreakdownType") leasePaymentBreakdownType: String
    ): Response<RemoteResponse<PaymentBreakdownResponse>>

    /**
     * Certificate breakdown, decoded into the same shape as the general breakdown.
     */
    @GET("payment-service/api/v1/payment/certificate-payment-breakdown/{applicationID}")
    suspend fun getCertificatePaymentBreakDown(
        @Path("applicationID") applicationId: Long,
    ): Response<RemoteResponse<GernalPaymentBreakDown>>

    /**
     * Retrofit fills path placeholders by name, not position. The URL puts operation before
     * paymentMethod, while the parameters list paymentMethod third and operation fourth, so
     * positional callers must follow the parameter order. Path values are URL-encoded by default,
     * so a slash in serviceName is escaped rather than adding a segment.
     */
    @POST("payment-service/api/v1/payment/make-payment/{applicationID}/{serviceName}/{operation}/{paymentMethod}")
    suspend fun payService(
        @Path("applicationID") applicationId: Long,
        @Path("serviceName") serviceName: String,
        @Path("paymentMethod") paymentMethod: String,
        @Path("operation") operation: String,
        @Body initPaymentRequest: InitPaymentRequest
    ): Response<RemoteResponse<InitPaymentResponse>>

    /**
     * Same POST and same arguments as payService, but the reply is read as RemoteResponse<String>;
     * choosing between the two decides how the server's reply is parsed.
     */
    @POST("payment-service/api/v1/payment/make-payment/{applicationID}/{serviceName}/{operation}/{paymentMethod}")
    suspend fun payServiceWithWallet(
        @Path("applicationID") applicationId: Long,
        @Path("serviceName") serviceName: String,
        @Path("paymentMethod") paymentMethod: String,
        @Path("operation") operation: String,
        @Body initPaymentRequest: InitPaymentRequest
    ): Response<RemoteResponse<String>>


    /**
     * Unlike most calls here, the body is a bare ServiceFee, not wrapped in RemoteResponse, so
     * callers read its fields directly from body().
     */
    @GET("payment-service/api/v1/payment/service-fee/{applicationID}/{serviceName}")
    suspend fun getServiceFee(
        @Path("applicationID") applicationId: Long,
        @Path("serviceName") serviceName: String,
    ): Response<ServiceFee>

    /**
     * The path starts at api/v1/wallet rather than payment-service, so it resolves under a
     * different prefix of the base URL. The reply is declared as Any, which leaves its
     * interpretation to the caller.
     */
    @POST("api/v1/wallet/card/add")
    suspend fun addPaymentCard(
        @Body addPaymentRequest: AddPaymentCardRequest
    ): Response<Any>

    /**
     * The map is written as the request body by the converter Retrofit was built with, so its keys
     * become the field names the server reads.
     */
    @POST("payment-service/api/v1/payment/confirm-payment")
    suspend fun confirmPayment(@Body body: Map<String, String>): Response<RemoteResponse<ConfirmPaymentResponse>>

    /**
     * From here the paths sit under the dotnet prefix; the valuation breakdown has its own
     * response type.
     */
    @GET("dotnet/api/v1/payment/valuation/{applicationID}")
    suspend fun getValuationCertificatePaymentBreakdown(
        @Path("applicationID") applicationId: Long,
    ): Response<RemoteResponse<ValuationPaymentBreakdown>>

    /**
     * Confirmation is a GET on the valuation path plus /success. It takes only the application id,
     * with no payment reference, and returns an untyped payload.
     */
    @GET("dotnet/api/v1/payment/valuation/{applicationID}/success")
    suspend fun confirmValuationCertificatePaymentSuccess(
        @Path("applicationID") applicationId: Long,
    ): Response<RemoteResponse<Any>>

    /**
     * General dotnet breakdown, decoded into the same GernalPaymentBreakDown type as the
     * payment-service breakdowns.
     */
    @GET("dotnet/api/v1/payment/breakdown/{applicationID}")
    suspend fun getDotNetServicesPaymentBreakDown(
        @Path("applicationID") applicationId: Long,
    ): Response<RemoteResponse<GernalPaymentBreakDown>>

    /**
     * Confirms on the permit path, while the matching breakdown above is read from the breakdown
     * path, so the two URLs do not pair by a /success suffix.
     */
    @GET("dotnet/api/v1/payment/permit/{applicationID}/success")
    suspend fun confirmPermitServicesPayment(
        @Path("applicationID") applicationId: Long,
    ): Response<RemoteResponse<Any>>

    @GET("dotnet/api/v1/payment/interperosnal-musatah/{applicationID}")
    suspend fun getMusatahaRegistrationPaymentBreakdown(
        @Path("applicationID") applicationId: Long,
    ): Response<RemoteResponse<MusatahaRegistrationPaymentBreakdown>>

    /**
     * The broker license breakdown and its confirmation below share license/{applicationID}, and
     * the confirmation adds /success.
     */
    @GET("dotnet/api/v1/payment/license/{applicationID}")
    suspend fun getBrokerPaymentBreakdown(
        @Path("applicationID") applicationId: Long,
    ): Response<RemoteResponse<GernalPaymentBreakDown>>

    @GET("dotnet/api/v1/payment/license/{applicationID}/success")
    suspend fun confirmBrokerPaymentSuccess(
        @Path("applicationID") applicationId: Long,
    ): Response<RemoteResponse<Any>>

    /**
     * The rent fee collection breakdown returns RentPaymentFee; the application calls for the same
     * flow are in RentPaymentService under sale-service.
     */
    @GET("payment-service/api/v1/payment/rent-fee-collection/payment-breakdown/{applicationID}")
    suspend fun getRentPaymentServiceRentBreakdown(
        @Path("applicationID") applicationId: Long,
    ): Response<RemoteResponse<RentPaymentFee>>

    @GET("payment-service/api/v1/payment/salepurchase-breakdown/{applicationID}")
    suspend fun getSalePurchacePaymentBreakdown(
        @Path("applicationID") applicationId: Long,
    ): Response<RemoteResponse<GernalPaymentBreakDown>>

    /**
     * These strings match the literal paths in the annotations above, which do not read them, so
     * changing an endpoint means editing both places.
     */
    companion object {
        // This is also the URL of the one-argument getPaymentBreakdown.
        const val GET_PMA_PAYMENT_BREAKDOWN =
            "payment-service/api/v1/payment/breakdown/{applicationID}"
        // Used by the two-argument getPaymentBreakdown overload; its query parameter is not part
        // of this string.
        const val GET_PAYMENT_BREAKDOWN =
            "payment-service/api/v1/payment/lease-breakdown/{applicationID}"
        const val GET_CERTIFICATE_PAYMENT_BREAKDOWN =
            "payment-service/api/v1/payment/certificate-payment-breakdown/{applicationID}"
        const val GET_OFFPLAN_PAYMENT_BREAKDOWN =
            "payment-service/api/v1/payment/offplan-to-complete/payment-breakdown/{applicationID}"
        // Shared by payService and payServiceWithWallet.
        const val PAY_SERVICE =
            "payment-service/api/v1/payment/make-payment/{applicationID}/{serviceName}/{operation}/{paymentMethod}"
        const val GET_SERVICE_FEE =
            "payment-service/api/v1/payment/service-fee/{applicationID}/{serviceName}"
        const val ADD_PAYMENT_CARD =
            "api/v1/wallet/card/add"
        const val CONFIRM_PAYMENT =
            "payment-service/api/v1/payment/confirm-payment"

        const val GET_VALUATION_CERTIFICATE_PAYMENT_BREAKDOWN =
            "dotnet/api/v1/payment/valuation/{applicationID}"
        const val CONFIRM_VALUATION_CERTIFICATE_PAYMENT =
            "dotnet/api/v1/payment/valuation/{applicationID}/success"

        const val GET_DOTNET_SERVICES_PAYMENT_BREAKDOWN =
            "dotnet/api/v1/payment/breakdown/{applicationID}"
        const val CONFIRM_DOTNET_SERVICES_PAYMENT =
            "dotnet/api/v1/payment/permit/{applicationID}/success"

        const val GET_DOTNET_MUSATAHA_REGISTRATION_PAYMENT =
            "dotnet/api/v1/payment/interperosnal-musatah/{applicationID}"

        const val GET_DOTNET_BROKER_PAYMENT =
            "dotnet/api/v1/payment/license/{applicationID}"

        const val CONFIRM_DOTNET_BROKER_PAYMENT =
            "dotnet/api/v1/payment/license/{applicationID}/success"

        const val GET_RENT_SERVICE_RENT_PAYMENT_BREAKDOWN =
            "payment-service/api/v1/payment/rent-fee-collection/payment-breakdown/{applicationID}"

        const val GET_SALE_PURCHASE_PAYMENT_BREAKDOWN =
            "payment-service/api/v1/payment/salepurchase-breakdown/{applicationID}"
    }
}
