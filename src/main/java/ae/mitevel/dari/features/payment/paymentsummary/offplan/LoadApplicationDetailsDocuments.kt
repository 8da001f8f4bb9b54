/*
 * Fetches the uploaded documents for the controller's applicationId from its documentsRepo.
 */
package ae.mitevel.dari.features.payment.paymentsummary.offplan

class LoadApplicationDetailsDocuments(
    private val controller: OffPlanPaymentController,
) {
    suspend operator fun invoke() =
        controller.documentsRepo.getUploadedDocuments(controller.applicationId)
}
