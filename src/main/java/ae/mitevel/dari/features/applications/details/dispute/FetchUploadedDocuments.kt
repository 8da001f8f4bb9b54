/*
 * Suspending controller extension that returns documentsRepo's uploaded documents for the
 * controller's applicationID, wrapped in Result.
 */
package ae.mitevel.dari.features.applications.details.dispute

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse

suspend fun DRCApplicationDetailsController.fetchUploadedDocuments(): Result<List<DocumentUploadResponse>> {
    return documentsRepo.getUploadedDocuments(applicationID)
}
