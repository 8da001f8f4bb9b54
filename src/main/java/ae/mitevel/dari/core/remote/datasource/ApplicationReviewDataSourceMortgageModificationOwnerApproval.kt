/*
 * Relays the owner's answer on a mortgage modification for one application as a ContractApproval
 * and returns the service response untouched.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun ApplicationReviewDataSource.mortgageModificationOwnerApproval(
    applicationID: Long,
    approved: Boolean,
    terminationReason: String?
): Response<RemoteResponse<String>> {
    // Only the target endpoint differs from the bank-side modification call; the body is built the
    // same way.
    return apiServices.mortgageModificationOwnerApproval(
        ContractApproval(
            applicationID,
            approved,
            terminationReason
        )
    )
}
