/*
 * Fetches the Musataha registration payment breakdown for one application from paymentRemote.
 */
package ae.mitevel.dari.core.repos.payment

suspend fun PaymentRepoImpl.requestMusatahaRegistrationPaymentBreakdown(applicationID: Long) =
    paymentRemote.getMusatahaRegistrationPaymentBreakdown(applicationID)
