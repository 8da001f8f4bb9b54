/*
 * Fetches the uploaded documents for the controller's applicationID from documentsRepo and returns
 * the repository's Result unchanged.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse

internal suspend fun WaiverMusatahaDetailsController.fetchUploadedDocuments(): Result<List<DocumentUploadResponse>> =
    documentsRepo.getUploadedDocuments(applicationID)
