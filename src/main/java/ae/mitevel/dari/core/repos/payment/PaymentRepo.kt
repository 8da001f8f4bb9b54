package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.request.InitPaymentRequest
import ae.mitevel.dari.core.remote.request.PaymentServiceRequest

import androidx.lifecycle.CoroutineLiveData

import kotlinx.coroutines.flow.Flow

interface PaymentRepo {

    /**
     * The returned LiveData runs its work only while observed, so nothing is fetched until the
     * caller observes it.
     */
    fun getPaymentBreakdown(
        applicationId: Long,
        applicationType: ApplicationType,
        applicationStep: ApplicationStep,
    ): CoroutineLiveData<Resource<PaymentBreakdown>>

    /**
     * Unlike its siblings, this returns a Flow, which fetches nothing until collected and
     * refetches on each new collection.
     */
    fun getMusatahaRegistrationPaymentBreakdown(
        applicationId: Long,
    ): Flow<Resource<PaymentBreakdown>>

    fun payService(
        serviceId: PaymentServiceRequest,
        initPayment: InitPaymentRequest,
    ): CoroutineLiveData<Resource<PaymentIntent>>

    fun getValuationCertificatePaymentBreakdown(
        applicationId: Long,
    ): CoroutineLiveData<Resource<PaymentBreakdown>>

    /**
     * Suspends and returns a single Resource, so callers get no loading updates.
     */
    suspend fun getOffPlanPaymentBreakdown(
        applicationId: Long,
    ): Resource<PaymentBreakdown>

    fun confirmPaymentForFullStackServices(
        applicationId: Long,
        applicationType: ApplicationType
    ): CoroutineLiveData<Resource<Any>>

    fun confirmPayment(
        paymentId: String,
    ): CoroutineLiveData<Resource<Any>>

    fun payServiceWithWallet(
        serviceId: PaymentServiceRequest,
        initPayment: InitPaymentRequest
    ): CoroutineLiveData<Resource<PaymentIntent>>

    suspend fun deletePaymentCard(code: String): Resource<Any>

    fun addPaymentCard(cardName: String, cardNumber: String, expiryDate: String, cvv: String): CoroutineLiveData<Resource<Any>>
}
