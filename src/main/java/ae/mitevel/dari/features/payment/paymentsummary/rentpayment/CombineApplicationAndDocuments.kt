/*
 * Merges the application-details result and the uploaded-documents result into one result with the
 * shared and helper, so both requests are handled as a single outcome.
 */
package ae.mitevel.dari.features.payment.paymentsummary.rentpayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse

fun combineApplicationAndDocuments(
    applicationDetails: Result<RentPaymentApplicationDetailsResponse>,
    documents: Result<List<DocumentUploadResponse>>
) = applicationDetails.and(documents)
