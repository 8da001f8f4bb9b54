/*
 * Bundles the three nullable parts of a lease contract's details, namely the application review,
 * the uploaded documents and the property details, into one value.
 */
package ae.mitevel.dari.core.repos.contract.list

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

data class ContractDetailsResponse(
    val leaseApplicationReviewResponse: LeaseApplicationReviewResponse?,
    val documents: List<DocumentUploadResponse>?,
    val propertyDetailsResponse: PropertyDetailsResponse?,
)
