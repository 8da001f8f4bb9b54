/*
 * Asks apiServices to submit the termination of a POA application, sending only its ID.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun callSubmitTerminatePOAApplication(
    source: ApplicationReviewDataSource,
    applicationID: Long,
): Response<RemoteResponse<Any>> {
    // The reply payload is typed Any, not String.
    return source.apiServices.submitTerminatePOAApplication(applicationID)
}
