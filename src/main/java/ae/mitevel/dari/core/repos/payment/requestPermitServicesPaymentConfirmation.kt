/*
 * Asks paymentRemote to confirm the permit services payment for one application.
 */
package ae.mitevel.dari.core.repos.payment

suspend fun PaymentRepoImpl.requestPermitServicesPaymentConfirmation(applicationID: Long) =
    paymentRemote.confirmPermitServicesPayment(applicationID)
