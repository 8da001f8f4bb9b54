package ae.mitevel.dari.features.payment.paymentsummary.offplan

/** Loads the off-plan application details for the controller's application id. */
class LoadApplicationDetailsApplication(
    private val controller: OffPlanPaymentController,
) {
    /**
     * Reads applicationId when invoked, so set it before calling this.
     */
    suspend operator fun invoke() =
        controller.repo.getApplicationDetails(controller.applicationId)
}
