/*
 * Sends a cancellation to the remote layer. The status is passed as its underlying value, and the
 * optional reason is passed unchanged.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun ApplicationReviewRepoImpl.cancelApplicationResult(
    applicationID: Long,
    status: CancelApplicationStatus,
    reason: String?,
): Result<RemoteResponse<String>> = remote.cancelApplication(applicationID, status.value, reason)
