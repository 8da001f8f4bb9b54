/*
 * Bundles the three nullable inputs of a long-lease-to-Musataha payment summary (application
 * details, uploaded documents and property details) into one value, which toReview reads as its
 * receiver.
 */
package ae.mitevel.dari.features.payment.paymentsummary.longleasetomusataha

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaApplicationDetailsResponse

data class LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments(
    val applicationDetailsResponse: LongLeaseMusatahaApplicationDetailsResponse?,
    val documents: List<DocumentUploadResponse>?,
    val propertyDetailsResponse: PropertyDetailsResponse?,
)
