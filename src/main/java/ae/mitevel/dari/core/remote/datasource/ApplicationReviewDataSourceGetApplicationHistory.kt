/*
 * Fetches the list of history steps for one application by its ID, returning the Retrofit response
 * unchanged so callers check success and body themselves.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun ApplicationReviewDataSource.getApplicationHistoryCall(
    applicationID: Long
): Response<RemoteResponse<List<ApplicationHistoryStep>>> =
    apiServices.getApplicationHistory(applicationID)
