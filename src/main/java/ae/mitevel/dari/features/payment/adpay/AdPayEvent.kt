/*
 * Events of the AdPay payment flow. Some carry data (a confirmation string, a service request, a
 * top-up amount, a payment URL); the others are plain signals for dismissal, failure and
 * confirmation.
 */
package ae.mitevel.dari.features.payment.adpay

import ae.mitevel.dari.core.remote.request.PaymentServiceRequest

sealed class AdPayEvent {
    data class ConfirmPayment(val confirmPayment: String) : AdPayEvent()
    data class InitAdPayRequest(val adpPayRequest: PaymentServiceRequest) : AdPayEvent()
    data class TopUpWallet(val amount: Float) : AdPayEvent()
    data class MakePayment(val url: String) : AdPayEvent()
    object Dismiss : AdPayEvent()
    object PaymentFailed : AdPayEvent()
    object PaymentConfirmed : AdPayEvent()
}
