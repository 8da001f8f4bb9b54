/*
 * Defines the analytics hooks for the payment flow. They cover cancelling an application, opening
 * the payment and ad-pay screens, starting a payment, a completed purchase, a failed payment,
 * transaction filtering and wallet top-ups. Most of the hooks take the application type, the
 * amount or ids involved, an optional property id, and the PaymentServiceRequest that describes
 * the payment being made.
 */
package ae.mitevel.dari.commons.analytic.manager.payment

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.PaymentServiceRequest

interface PaymentAnalytics {
    /**
     * applicationID and propertyId are nullable, so an event may carry neither id.
     */
    fun cancelApplication(applicationType: ApplicationType, applicationID: Long?, propertyId: Long?)
    fun initPayment(
        applicationType: ApplicationType,
        amount: Double,
        propertyId: Long?,
        paymentRequest: PaymentServiceRequest,
    )

    fun purchase(
        applicationType: ApplicationType,
        amount: Double,
        propertyId: Long?,
        paymentRequest: PaymentServiceRequest,
    )

    fun openPaymentScreen(
        applicationType: ApplicationType,
        applicationID: Long?,
        propertyId: Long?
    )

    /**
     * Receives the Result.Error of the failed call together with the payment details it belongs
     * to.
     */
    fun paymentFailure(
        applicationType: ApplicationType,
        amount: Double,
        paymentRequest: PaymentServiceRequest,
        propertyId: Long?,
        error: Result.Error
    )

    /**
     * Receives the full list of active filters; the values to report are picked out by key.
     */
    fun transactionFilters(filters: List<FilterItem>)

    fun walletTopUp(total: Double)

    fun openAdPayScreen(
        applicationType: ApplicationType,
        amount: Double, propertyId: Long?,
        paymentRequest: PaymentServiceRequest
    )
}
