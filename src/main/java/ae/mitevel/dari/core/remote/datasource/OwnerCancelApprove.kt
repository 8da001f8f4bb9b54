/*
 * Turns the application ID, the decision flag and an optional termination reason into a
 * ContractApproval for the owner cancel-approve call.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.service.ApplicationReviewServices
import retrofit2.Response

internal suspend fun ownerCancelApprove(
    apiServices: ApplicationReviewServices,
    applicationID: Long,
    approved: Boolean,
    terminationReason: String?,
): Response<RemoteResponse<String>> {
    val approval = ContractApproval(
        applicationID,
        approved,
        terminationReason
    )
    // The response is returned as received. Because nothing here catches errors, exceptions from
    // the call propagate to the caller.
    return apiServices.ownerCancelApprove(approval)
}
