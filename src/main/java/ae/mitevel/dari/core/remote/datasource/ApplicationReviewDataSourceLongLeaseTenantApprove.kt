/*
 * Forwards a long-lease tenant's decision on one application to the API service as a single
 * ContractApproval body.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun ApplicationReviewDataSource.longLeaseTenantApprove(
    applicationID: Long,
    approved: Boolean,
    rejectReason: String?
): Response<RemoteResponse<String>> {
    // Arguments are passed by position, so their order has to match the ContractApproval
    // constructor.
    return apiServices.longLeaseTenantApprove(
        ContractApproval(
            applicationID,
            approved,
            rejectReason
        )
    )
}
