/*
 * Groups the nullable long-lease-to-Musataha application details, uploaded document list and
 * property details into one immutable value, so the three can be held or passed together.
 */
package ae.mitevel.dari.features.payment.status.longleasetomusataha

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaApplicationDetailsResponse

data class LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments(
    val applicationDetailsResponse: LongLeaseMusatahaApplicationDetailsResponse?,
    val documents: List<DocumentUploadResponse>?,
    val propertyDetailsResponse: PropertyDetailsResponse?
)
