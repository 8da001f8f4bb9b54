/*
 * Bundles an application review, its uploaded documents and property details into one value; every
 * part is nullable, so consumers must handle any of them being absent.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.response.ApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

data class LeasePropertyDetailsAndPropertyAndDocumentResponse(
    val applicationReviewResponse: ApplicationReviewResponse?,
    val documents: List<DocumentUploadResponse>?,
    val propertyDetailsResponse: PropertyDetailsResponse?
)
