/*
 * Forwards a mortgage bank's approve-or-reject decision on releasing a mortgage to apiServices and
 * returns its response untouched.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun callReleaseMortgageBankApproval(
    source: ApplicationReviewDataSource,
    applicationID: Long,
    approved: Boolean,
    terminationReason: String,
): Response<RemoteResponse<String>> {
    // The body reuses ContractApproval, the same request shape that the other approval calls send.
    return source.apiServices.releaseMortgageBankApproval(
        ContractApproval(applicationID, approved, terminationReason),
    )
}
