/*
 * Asks paymentRemote to confirm the valuation certificate payment for one application.
 */
package ae.mitevel.dari.core.repos.payment

suspend fun PaymentRepoImpl.requestValuationCertificatePaymentSuccess(applicationID: Long) =
    paymentRemote.confirmValuationCertificatePaymentSuccess(applicationID)
