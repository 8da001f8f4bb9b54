/*
 * Fetches the documents already uploaded for the controller's application through its
 * documentsRepo.
 */
package ae.mitevel.dari.features.applications.details.releasemortgage

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse

suspend fun fetchUploadedDocuments(controller: ReleaseMortgageDetailsController): Result<List<DocumentUploadResponse>> {
    // The ID is read at call time; combineDetails can pair this Result with the release details.
    return controller.documentsRepo.getUploadedDocuments(controller.applicationID)
}
