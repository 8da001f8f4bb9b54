/*
 * Forwards a PMA tenant's decision on one application to apiServices and returns its response
 * untouched.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun callPmaTenantApproval(
    source: ApplicationReviewDataSource,
    applicationID: Long,
    approved: Boolean,
    terminationReason: String,
): Response<RemoteResponse<String>> {
    // terminationReason is passed on unchecked, even when empty, as the third ContractApproval
    // field.
    return source.apiServices.pmaTenantApproval(
        ContractApproval(applicationID, approved, terminationReason),
    )
}
