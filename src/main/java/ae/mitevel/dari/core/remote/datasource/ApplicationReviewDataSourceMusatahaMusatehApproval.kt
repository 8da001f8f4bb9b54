/*
 * Approves a Musataha contract for one application by sending only its ID in a ContractApproval.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun ApplicationReviewDataSource.musatahaMusatehApproval(
    applicationID: Long,
): Response<RemoteResponse<String>> {
    // No flag or reason is given, so the other ContractApproval fields take whatever the
    // constructor supplies.
    return apiServices.musatahaMusatehApproval(
        ContractApproval(
            applicationID,
        )
    )
}
