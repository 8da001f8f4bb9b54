/*
 * Sends a bank-side decision for an application to the pmaBankApproval endpoint as a
 * ContractApproval, and the Retrofit response comes back unchanged.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.service.ApplicationReviewServices
import retrofit2.Response

internal suspend fun pmaBankApproval(
apiServices: ApplicationReviewServices,
applicationID: Long,
approved: Boolean,
terminationReason: String?,
): Response<RemoteResponse<String>> {
    // A null terminationReason is passed straight into the request, because nothing here defaults
    // or validates it.
    val approval = ContractApproval(
        applicationID,
        approved,
        terminationReason
    )
    return apiServices.pmaBankApproval(approval)
}
