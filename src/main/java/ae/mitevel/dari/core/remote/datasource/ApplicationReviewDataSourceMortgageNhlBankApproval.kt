/*
 * Submits the bank's NHL mortgage decision for one application by building a ContractApproval from
 * the three arguments.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun ApplicationReviewDataSource.mortgageNhlBankApproval(
    applicationID: Long,
    approved: Boolean,
    terminationReason: String?
): Response<RemoteResponse<String>> {
    // The call suspends until the request completes; no retry or error mapping happens here.
    return apiServices.mortgageNHLBankApproval(
        ContractApproval(
            applicationID,
            approved,
            terminationReason
        )
    )
}
