/*
 * Builds a ContractReturn from the application ID and the reason text, then sends it through the
 * Musataha owner return call.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractReturn
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.service.ApplicationReviewServices
import retrofit2.Response

internal suspend fun musatahaOwnerReturn(
    apiServices: ApplicationReviewServices,
    applicationID: Long,
    reason: String
): Response<RemoteResponse<String>> {
    val cr = ContractReturn(
        applicationID,
        reason
    )
    // Nothing here catches errors, so exceptions from the call reach the caller, and the Response
    // is passed back without any status check.
    return apiServices.musatahaOwnerReturn(cr)
}
