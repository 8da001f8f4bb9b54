/*
 * Turns payment requests from the app into calls on PaymentService, passing each call through the
 * inherited getResult so that every method returns whatever that wrapper yields. Most methods pass
 * an application ID unchanged to a matching breakdown or confirmation endpoint. The rest reshape
 * their inputs first: service names become remote keys, a missing payment method falls back to
 * card, a lease step picks a breakdown type, and short card expiry years are widened to four
 * digits. The Moshi instance and the token-expiration flow are only handed on to BaseDataSource.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.request.AddPaymentCardRequest
import ae.mitevel.dari.core.remote.request.InitPaymentRequest
import ae.mitevel.dari.core.remote.request.PaymentServiceRequest
import ae.mitevel.dari.core.remote.service.PaymentService
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.payment.enums.LeasePaymentBreakdownType
import ae.mitevel.dari.core.repos.payment.enums.PaymentMethod
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Calendar

class PaymentDataSource(
    @JvmField val service: PaymentService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {
    suspend fun confirmValuationCertificatePaymentSuccess(applicationID: Long) =
        getResult { service.confirmValuationCertificatePaymentSuccess(applicationID) }

    suspend fun getValuationCertificatePaymentBreakdown(applicationID: Long) =
        getResult { service.getValuationCertificatePaymentBreakdown(applicationID) }

    suspend fun payService(
        paymentServiceRequest: PaymentServiceRequest,
        initPaymentCardRequest: InitPaymentRequest
    ) = getResult {
        // The service name is sent as its remote key, and a null payment method is sent as the
        // card method; the arguments go in the order application ID, service key, method, task
        // value, then the request body.
        service.payService(
            paymentServiceRequest.applicationID,
            paymentServiceRequest.serviceName.getRemoteKey().key,
            paymentServiceRequest.paymentMethod?.method ?: PaymentMethod.CARD.method,
            paymentServiceRequest.paymentTask.value,
            initPaymentCardRequest
        )
    }

    suspend fun getCertificatePaymentBreakDown(applicationID: Long) =
        getResult { service.getCertificatePaymentBreakDown(applicationID) }

    suspend fun getDotNetServicesPaymentBreakDown(applicationID: Long) =
        getResult { service.getDotNetServicesPaymentBreakDown(applicationID) }

    suspend fun payServiceWithWallet(
        paymentServiceRequest: PaymentServiceRequest,
        initPaymentCardRequest: InitPaymentRequest
    ) = getResult {
        // Maps its arguments exactly as payService does, but sends them to the wallet endpoint.
        service.payServiceWithWallet(
            paymentServiceRequest.applicationID,
            paymentServiceRequest.serviceName.getRemoteKey().key,
            paymentServiceRequest.paymentMethod?.method ?: PaymentMethod.CARD.method,
            paymentServiceRequest.paymentTask.value,
            initPaymentCardRequest
        )
    }

    suspend fun getRentPaymentServiceRentBreakdown(applicationID: Long) =
        getResult { service.getRentPaymentServiceRentBreakdown(applicationID) }

    suspend fun confirmBrokerPaymentSuccess(applicationID: Long) =
        getResult { service.confirmBrokerPaymentSuccess(applicationID) }

    suspend fun getPMAPaymentBreakdown(applicationID: Long) =
        getResult { service.getPmaPaymentBreakdown(applicationID) }

    suspend fun getBrokerPaymentBreakdown(applicationID: Long) =
        getResult { service.getBrokerPaymentBreakdown(applicationID) }

    suspend fun confirmPermitServicesPayment(applicationID: Long) =
        getResult { service.confirmPermitServicesPayment(applicationID) }

    suspend fun getMusatahaRegistrationPaymentBreakdown(applicationID: Long) =
        getResult { service.getMusatahaRegistrationPaymentBreakdown(applicationID) }

    suspend fun getPaymentBreakDown(applicationID: Long, currentApplicationStep: ApplicationStep) =
        getResult {
            // Only the LEASE_TENANT_PAYMENT step asks for the municipality breakdown; every other
            // step gets OTHER.
            val paymentType = if (currentApplicationStep == ApplicationStep.LEASE_TENANT_PAYMENT) {
                LeasePaymentBreakdownType.MUNICIPALITY
            } else {
                LeasePaymentBreakdownType.OTHER
            }
            service.getPaymentBreakdown(applicationID, paymentType.value)
        }

    /**
     * Unlike getPaymentBreakDown above, this sends no breakdown type, so callers must pick the
     * overload by the exact casing of its name.
     */
    suspend fun getPaymentBreakdown(applicationID: Long) = getResult {
        service.getPaymentBreakdown(applicationID)
    }

    suspend fun addPaymentCard(
        cardNumber: String,
        expiryMonth: String,
        expiryYear: String,
        cvv: String
    ) = getResult {
        // A short expiry year is added to the start of the current millennium
        val finalExpiryYear = with(expiryYear) {
            // Any value of two characters or fewer, including an empty one, is widened; longer
            // values pass through untouched.
            if (length <= 2) {
                val year = Calendar.getInstance().get(Calendar.YEAR)
                val currentDecade = year.mod(1000)
                // Example: in 2025 the remainder is 25, so the base is 2000 and "27" becomes 2027;
                // a short value that is not a number counts as 0 and yields 2000.
                val addedYear = (expiryYear.toIntOrNull() ?: 0) + (year - currentDecade)
                addedYear.toString()
            } else {
                this
            }
        }
        service.addPaymentCard(AddPaymentCardRequest("", cardNumber, expiryMonth, finalExpiryYear, cvv))
    }

    suspend fun confirmPayment(paymentID: String) = getResult {
        // The status field is fixed to CAPTURED; only the payment ID comes from the caller.
        val map = mapOf("paymentid" to paymentID, "status" to "CAPTURED")
        service.confirmPayment(map)
    }

    suspend fun getServiceFee(paymentServiceRequest: PaymentServiceRequest) = getResult {
        // Only the application ID and the service's remote key are sent; the payment method and
        // task in the request are not used here.
        service.getServiceFee(
            paymentServiceRequest.applicationID, paymentServiceRequest.serviceName.getRemoteKey().key
        )
    }

    suspend fun getOffPlanPaymentBreakdown (applicationID: Long) = getResult {
        service.getOffPlanPaymentBreakdown(applicationID)
    }

    suspend fun getSalePurchacePaymentBreakDown(applicationID: Long) = getResult {
        service.getSalePurchacePaymentBreakdown(applicationID)
    }
}
