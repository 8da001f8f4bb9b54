/*
 * Fetches the off-plan payment breakdown for the controller's applicationId through its
 * paymentRepo.
 */
package ae.mitevel.dari.features.payment.paymentsummary.offplan

class LoadApplicationDetailsBreakdown(
    private val controller: OffPlanPaymentController,
) {
    suspend operator fun invoke() =
        controller.paymentRepo.getOffPlanPaymentBreakdown(controller.applicationId)
}
