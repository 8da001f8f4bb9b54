/*
 * Fetches the documents already uploaded for the controller's applicationId from the documents
 * repository and returns its Result as is.
 */
package ae.mitevel.dari.features.payment.paymentsummary.rentpayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse

suspend fun RentPaymentPaymentSummaryController.fetchUploadedDocuments(): Result<List<DocumentUploadResponse>> =
    documentsRepo.getUploadedDocuments(applicationId)
