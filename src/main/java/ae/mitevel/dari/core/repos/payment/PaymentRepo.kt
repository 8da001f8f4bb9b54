/*
 * Declares the payment data contract that screens rely on: saving and deleting cards, loading fee
 * breakdowns for several application kinds, starting a payment by card or wallet, and confirming
 * it. Results arrive in three shapes: direct suspend results, observed LiveData and collected
 * Flow.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.PaymentCard
import ae.mitevel.dari.core.local.entity.AdPayInitPayment
import ae.mitevel.dari.core.remote.response.ConfirmPaymentResponse
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.local.entity.offplan.FeeCharges
import ae.mitevel.dari.core.remote.response.MusatahaRegistrationPaymentBreakdown
import ae.mitevel.dari.core.remote.response.ValuationPaymentBreakdown
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.request.InitPaymentRequest
import ae.mitevel.dari.core.remote.request.PaymentServiceRequest
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface PaymentRepo {
    /**
     * Suspends, so it must be called from a coroutine; the Any? result carries no typed payload.
     */
    suspend fun deletePaymentCard(cardId: String): Any?
    fun getPaymentBreakdown(
        applicationId: Long,
        applicationType: ApplicationType,
        currentApplicationStep: ApplicationStep,
    ): LiveData<Result<PaymentBreakdown>>
    fun getValuationCertificatePaymentBreakdown(
        applicationId: Long
    ): LiveData<Result<ValuationPaymentBreakdown>>
    /**
     * Unlike the other breakdowns, this suspends and returns one Result directly instead of a
     * stream.
     */
    suspend fun getOffPlanPaymentBreakdown(applicationId: Long): Result<FeeCharges>
    /**
     * Returned as a Flow, so callers collect it from a coroutine rather than observing it.
     */
    fun getMusatahaRegistrationPaymentBreakdown(applicationId: Long): Flow<Result<MusatahaRegistrationPaymentBreakdown>>
    /**
     * The result is a list of cards rather than only the added one.
     */
    fun addPaymentCard(
        cardNumber: String,
        expiryMonth: String,
        expiryYear: String,
        cvv: String,
    ): LiveData<Result<List<PaymentCard>>>
    fun payService(
        paymentServiceRequest: PaymentServiceRequest,
        request: InitPaymentRequest,
    ): LiveData<Result<AdPayInitPayment>>
    /**
     * Takes the same two requests as payService but yields a nullable String instead of an
     * AdPayInitPayment.
     */
    fun payServiceWithWallet(
        paymentServiceRequest: PaymentServiceRequest,
        request: InitPaymentRequest,
    ): LiveData<Result<String?>>
    /**
     * The confirmation payload is passed as a raw JSON string.
     */
    fun confirmPayment(confirmPaymentJson: String): LiveData<Result<ConfirmPaymentResponse>>
    /**
     * Identified by application id and type rather than a JSON payload.
     */
    fun confirmPaymentForFullStackServices(applicationId: Long,applicationType: ApplicationType): LiveData<Result<Any>>
}
