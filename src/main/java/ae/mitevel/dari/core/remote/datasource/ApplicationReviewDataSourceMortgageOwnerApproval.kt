/*
 * Sends the owner's decision on a mortgage for one application, wrapping the ID, flag and optional
 * reason in a ContractApproval.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

/**
 * As a suspend function it must be called from a coroutine, and it hands back the raw Retrofit
 * Response.
 */
internal suspend fun ApplicationReviewDataSource.mortgageOwnerApproval(
    applicationID: Long,
    approved: Boolean,
    terminationReason: String?
): Response<RemoteResponse<String>> {
    return apiServices.mortgageOwnerApproval(
        ContractApproval(
            applicationID,
            approved,
            terminationReason
        )
    )
}
