/*
 * Forwards a tenant's decision on approving a cancellation to apiServices and returns its response
 * untouched.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun callTenantCancelApprove(
    source: ApplicationReviewDataSource,
    applicationID: Long,
    approved: Boolean,
    terminationReason: String,
): Response<RemoteResponse<String>> {
    // The request goes through the buyerCancelApprove endpoint method, wrapped in a
    // ContractApproval.
    return source.apiServices.buyerCancelApprove(
        ContractApproval(applicationID, approved, terminationReason),
    )
}
