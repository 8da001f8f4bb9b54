/*
 * Submits the owner's NHL mortgage decision for one application, with the same body shape as the
 * bank-side NHL call.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

/**
 * Nothing ties terminationReason to approved before the request is sent.
 */
internal suspend fun ApplicationReviewDataSource.mortgageNhlOwnerApproval(
    applicationID: Long,
    approved: Boolean,
    terminationReason: String?
): Response<RemoteResponse<String>> {
    return apiServices.mortgageNHLOwnerApproval(
        ContractApproval(
            applicationID,
            approved,
            terminationReason
        )
    )
}
