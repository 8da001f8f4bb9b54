/*
 * Submits a final decision for an application to the pmaFinalApproval endpoint by building a
 * ContractApproval from the three inputs.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.service.ApplicationReviewServices
import retrofit2.Response

internal suspend fun pmaFinalApproval(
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
    // The Response is returned as it stands, so the caller reads the status and the body.
    return apiServices.pmaFinalApproval(approval)
}
