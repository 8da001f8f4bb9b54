/*
 * Groups long-lease-to-musataha application details, uploaded documents and property details into
 * one value; every part is nullable, so readers must handle any missing piece.
 */
package ae.mitevel.dari.features.applications.details.longleasetomusataha

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaApplicationDetailsResponse

data class LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments(
    val applicationDetailsResponse: LongLeaseMusatahaApplicationDetailsResponse?,
    val documents: List<DocumentUploadResponse>?,
    val propertyDetailsResponse: PropertyDetailsResponse?
)
