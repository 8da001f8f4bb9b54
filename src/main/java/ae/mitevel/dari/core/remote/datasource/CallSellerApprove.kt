/*
 * Forwards a seller's approve-or-reject decision on one application to apiServices and returns its
 * response untouched.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun callSellerApprove(
    source: ApplicationReviewDataSource,
    applicationID: Long,
    approved: Boolean,
    terminationReason: String,
): Response<RemoteResponse<String>> {
    // The decision flag and the reason travel together in one ContractApproval body.
    return source.apiServices.sellerApprove(
        ContractApproval(applicationID, approved, terminationReason),
    )
}
