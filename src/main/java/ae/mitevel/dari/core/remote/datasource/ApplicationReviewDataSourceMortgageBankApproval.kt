/*
 * Posts the bank's mortgage decision for one application through apiServices, packing the ID,
 * approval flag and optional reason into one body.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun ApplicationReviewDataSource.mortgageBankApproval(
    applicationID: Long,
    approved: Boolean,
    terminationReason: String?
): Response<RemoteResponse<String>> {
    // The raw Retrofit Response is returned, so callers read the HTTP status and body themselves.
    return apiServices.mortgageBankApproval(
        ContractApproval(
            applicationID,
            approved,
            terminationReason
        )
    )
}
