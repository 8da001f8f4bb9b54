/*
 * Passes the application id to the remote source and returns its history response unchanged;
 * unwrapApplicationHistory can then pull out the step list.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun ApplicationReviewRepoImpl.fetchApplicationHistory(
    applicationID: Long
): Result<RemoteResponse<List<ApplicationHistoryStep>>> =
    remote.getApplicationHistory(applicationID)
