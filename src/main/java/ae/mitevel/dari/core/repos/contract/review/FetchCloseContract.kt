/*
 * Asks the remote layer to start closing a contract for an application and returns its result
 * unchanged, with no mapping.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun ApplicationReviewRepoImpl.fetchCloseContract(
    applicationID: Long,
    secondPartyApprovalRequired: Boolean
): Result<RemoteResponse<String>> {
    return remote.initCloseContract(applicationID, secondPartyApprovalRequired)
}
