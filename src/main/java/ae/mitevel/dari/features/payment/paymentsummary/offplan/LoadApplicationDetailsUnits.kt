/*
 * Queries applicationPropertyRepo with the controller's applicationId; the apply step later drops
 * units flagged as deleted.
 */
package ae.mitevel.dari.features.payment.paymentsummary.offplan

/** Loads the application's units (`getApplicationUnits`). */
class LoadApplicationDetailsUnits(
    private val controller: OffPlanPaymentController,
) {
    suspend operator fun invoke() =
        controller.applicationPropertyRepo.getApplicationUnits(controller.applicationId)
}
