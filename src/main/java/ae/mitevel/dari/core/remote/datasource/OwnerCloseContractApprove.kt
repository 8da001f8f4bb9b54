/*
 * Builds a ContractApproval from the ID, the approve flag and a possibly null termination reason,
 * then submits it to the owner close-contract approve call.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.service.ApplicationReviewServices
import retrofit2.Response

internal suspend fun ownerCloseContractApprove(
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
    // There is no status check here, so the caller decides what a failed response means.
    return apiServices.ownerCloseContractApprove(approval)
}
