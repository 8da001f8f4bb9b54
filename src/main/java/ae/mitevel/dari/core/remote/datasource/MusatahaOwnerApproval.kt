/*
 * Wraps the application ID in a ContractApproval and sends it through the Musataha owner approval
 * call, handing back the Retrofit response unchanged.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.service.ApplicationReviewServices
import retrofit2.Response

internal suspend fun musatahaOwnerApproval(
apiServices: ApplicationReviewServices,
applicationID: Long,
): Response<RemoteResponse<String>> {
    // Only the ID is given, so the remaining ContractApproval fields take whatever values the
    // class supplies.
    val approval = ContractApproval(
        applicationID
    )
    return apiServices.musatahaOwnerApproval(approval)
}
