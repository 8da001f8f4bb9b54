/*
 * Relays the bank's answer on a mortgage modification for one application, using the same
 * ContractApproval body as the other approval calls.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

/**
 * A null terminationReason is passed through as is; nothing here checks it against approved.
 */
internal suspend fun ApplicationReviewDataSource.mortgageModificationBankApproval(
    applicationID: Long,
    approved: Boolean,
    terminationReason: String?
): Response<RemoteResponse<String>> {
    return apiServices.mortgageModificationBankApproval(
        ContractApproval(
            applicationID,
            approved,
            terminationReason
        )
    )
}
