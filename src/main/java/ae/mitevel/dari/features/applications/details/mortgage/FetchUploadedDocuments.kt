/*
 * Loads the documents already uploaded for the controller's applicationID from the documents
 * repository, as a Result list.
 */
package ae.mitevel.dari.features.applications.details.mortgage

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse

internal suspend fun MortgageDetailsController.fetchUploadedDocuments(): Result<List<DocumentUploadResponse>> = documentsRepo.getUploadedDocuments(applicationID)
