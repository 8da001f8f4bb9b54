/*
 * Forwards a tenant's approve-or-reject decision on one application to apiServices and returns its
 * response untouched.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun callTenantApproval(
    source: ApplicationReviewDataSource,
    applicationID: Long,
    approved: Boolean,
    rejectReason: String,
): Response<RemoteResponse<String>> {
    // rejectReason fills the third ContractApproval slot, the one the other calls fill with
    // terminationReason.
    return source.apiServices.tenantApproval(
        ContractApproval(applicationID, approved, rejectReason),
    )
}
