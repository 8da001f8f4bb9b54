/*
 * Asks the server to resubmit an application by its ID and hands back the raw Retrofit response
 * unchanged.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun ApplicationReviewDataSource.drcResubmitCall(
    applicationID: Long
): Response<RemoteResponse<Any>> =
    apiServices.drcResubmit(applicationID)
