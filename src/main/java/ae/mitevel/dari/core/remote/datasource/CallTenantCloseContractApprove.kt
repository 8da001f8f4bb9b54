/*
 * Forwards a tenant's decision on closing a contract to apiServices and returns its response
 * untouched.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun callTenantCloseContractApprove(
    source: ApplicationReviewDataSource,
    applicationID: Long,
    approved: Boolean,
    terminationReason: String,
): Response<RemoteResponse<String>> {
    // The arguments map by position onto ContractApproval: the ID, then the approved flag, then
    // the reason.
    return source.apiServices.tenantCloseContractApprove(
        ContractApproval(applicationID, approved, terminationReason),
    )
}
