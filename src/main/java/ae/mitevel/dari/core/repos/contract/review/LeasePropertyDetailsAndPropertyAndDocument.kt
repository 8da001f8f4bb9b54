/*
 * Holds a possibly null lease application review together with two results still wrapped in Result
 * and RemoteResponse: uploaded documents and property details.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * Only the review response must be given: omitted documents default to a successful empty list,
 * and omitted property details to a successful null payload.
 */
data class LeasePropertyDetailsAndPropertyAndDocument (
    val leaseApplicationReviewResponse: ApplicationReviewResponse?,
    val documents: Result<RemoteResponse<List<DocumentUploadResponse>>> =  Result.success(RemoteResponse(emptyList<DocumentUploadResponse>())),
    val propertyDetailsResponse: Result<RemoteResponse<PropertyDetailsResponse>> = Result.success(RemoteResponse(null)),
)
