/*
 * Packs the application ID, the approve flag and an optional termination reason into a
 * ContractApproval, then posts it to the owner cancel-application approval call.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.service.ApplicationReviewServices
import retrofit2.Response

internal suspend fun ownerCancelApplicationApproval(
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
    // The Response comes back unchecked, so callers test isSuccessful and read the body
    // themselves.
    return apiServices.ownerCancelApplicationApproval(approval)
}
