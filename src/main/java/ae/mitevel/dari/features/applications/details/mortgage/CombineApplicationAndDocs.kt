/*
 * Joins the application-details result and the uploaded-documents result into one Result of a
 * pair, using the core and operator, with both halves nullable.
 */
package ae.mitevel.dari.features.applications.details.mortgage

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails

internal suspend fun combineApplicationAndDocs(
    applicationDetails: Result<MortgageApplicationDetails>, documents: Result<List<DocumentUploadResponse>>
): Result<Pair<MortgageApplicationDetails?, List<DocumentUploadResponse>?>> = applicationDetails and documents
