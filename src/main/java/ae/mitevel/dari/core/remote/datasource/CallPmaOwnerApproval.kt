/*
 * Forwards a PMA owner's decision on one application to apiServices and returns its response
 * untouched.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun callPmaOwnerApproval(
    source: ApplicationReviewDataSource,
    applicationID: Long,
    approved: Boolean,
    terminationReason: String,
): Response<RemoteResponse<String>> {
    // The arguments fill ContractApproval by position, so their order must match its constructor.
    return source.apiServices.pmaOwnerApproval(
        ContractApproval(applicationID, approved, terminationReason),
    )
}
