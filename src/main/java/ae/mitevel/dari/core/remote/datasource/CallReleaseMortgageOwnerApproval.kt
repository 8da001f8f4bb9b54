/*
 * Forwards the owner's decision on a mortgage release application to apiServices and returns its
 * response untouched.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun callReleaseMortgageOwnerApproval(
    source: ApplicationReviewDataSource,
    applicationID: Long,
    approved: Boolean,
    terminationReason: String,
): Response<RemoteResponse<String>> {
    // Nothing is caught or mapped here, so any failure is left to the caller.
    return source.apiServices.releaseMortgageOwnerApproval(
        ContractApproval(applicationID, approved, terminationReason),
    )
}
