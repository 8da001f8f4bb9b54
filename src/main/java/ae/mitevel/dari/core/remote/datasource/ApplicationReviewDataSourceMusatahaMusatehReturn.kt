/*
 * Sends a Musataha contract back for one application, wrapping the ID and reason in a
 * ContractReturn body.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractReturn
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

/**
 * Unlike the approval calls, reason is non-null here, so every return request carries a reason
 * string.
 */
internal suspend fun ApplicationReviewDataSource.musatahaMusatehReturn(
    applicationID: Long,
    reason: String
): Response<RemoteResponse<String>> {
    return apiServices.musatahaMusatehReturn(
        ContractReturn(applicationID, reason)
    )
}
