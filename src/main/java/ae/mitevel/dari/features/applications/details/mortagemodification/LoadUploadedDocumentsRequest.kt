/*
 * Loads the documents already uploaded for the controller's applicationID through its documents
 * repository, returning that result as is.
 */
package ae.mitevel.dari.features.applications.details.mortagemodification

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse

class LoadUploadedDocumentsRequest(
    private val controller: MortgageModificationDetailsController,
) {
    suspend operator fun invoke(): Result<List<DocumentUploadResponse>> =
        controller.documentsRepo.getUploadedDocuments(controller.applicationID)
}
