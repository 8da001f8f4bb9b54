/*
 * Loads the documents already uploaded for controller.applicationId from documentsRepo; this is
 * the documents half that CombineApplicationDetailsAndDocuments pairs with the details.
 */
package ae.mitevel.dari.features.payment.paymentsummary.mortgagemodification

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse

class FetchUploadedDocuments(private val controller: MortgageModificationPaymentController) :
    suspend () -> Result<List<DocumentUploadResponse>> {
    override suspend operator fun invoke(): Result<List<DocumentUploadResponse>> =
        controller.documentsRepo.getUploadedDocuments(controller.applicationId)
}
