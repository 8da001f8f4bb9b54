/*
 * Requests the documents uploaded for the controller's applicationID from the documents
 * repository.
 */
package ae.mitevel.dari.features.applications.details.rentpayment

suspend fun fetchUploadedDocuments(
    controller: RentPaymentApplicationDetailsController
) = controller.documentsRepo.getUploadedDocuments(controller.applicationID)
