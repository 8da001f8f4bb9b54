/*
 * Fetches the off-plan payment breakdown for one application id from paymentRemote.
 */
package ae.mitevel.dari.core.repos.payment

suspend fun PaymentRepoImpl.requestOffPlanPaymentBreakdown(applicationID: Long) =
    paymentRemote.getOffPlanPaymentBreakdown(applicationID)
