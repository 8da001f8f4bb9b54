/*
 * Asks apiServices to terminate the application with this ID and returns its response untouched.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun callTerminateApplication(
    source: ApplicationReviewDataSource,
    applicationID: Long,
): Response<RemoteResponse<String>> {
    // Only the ID is sent, with no reason or decision flag.
    return source.apiServices.terminateApplication(applicationID)
}
