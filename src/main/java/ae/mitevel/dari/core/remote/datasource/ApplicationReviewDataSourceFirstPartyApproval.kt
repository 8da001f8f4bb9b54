/*
 * Sends a first-party decision on a contract by building a ContractApproval body from the
 * application ID, approval flag and termination reason, with no step value.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun ApplicationReviewDataSource.firstPartyApprovalCall(
    applicationID: Long,
    approved: Boolean,
    terminationReason: String
): Response<RemoteResponse<String>> =
    apiServices.firstPartyApproval(
        ContractApproval(
            applicationID,
            approved,
            terminationReason,
        )
    )
