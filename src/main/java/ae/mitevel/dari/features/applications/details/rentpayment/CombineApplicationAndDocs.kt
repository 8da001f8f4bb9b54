/*
 * Merges the application details result and the uploaded documents result with the project's and
 * operator into one Result, whose pair applyApplicationDetails destructures.
 */
package ae.mitevel.dari.features.applications.details.rentpayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse

suspend fun combineApplicationAndDocs(
    application: Result<RentPaymentApplicationDetailsResponse?>,
    uploadedDocuments: Result<List<DocumentUploadResponse?>?>
) = application and uploadedDocuments
