/*
 * Flattens a lease bundle, which may be null, into a response, unwrapping the documents and
 * property results only when each is a success.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result

internal fun mapToLeaseDetailsResponse(
    document: LeasePropertyDetailsAndPropertyAndDocument?
): LeasePropertyDetailsAndPropertyAndDocumentResponse {
    // Failed or null documents give an empty list, while a failed property call gives null.
    val documents = if (document?.documents is Result.Success) {
        document.documents.data.result ?: emptyList()
    } else listOf()
    val property = if (document?.propertyDetailsResponse is Result.Success) {
        document.propertyDetailsResponse.data.result
    } else null
    return LeasePropertyDetailsAndPropertyAndDocumentResponse(
        document?.leaseApplicationReviewResponse,
        documents,
        property
    )
}
