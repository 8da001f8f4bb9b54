/*
 * Fetches the PMA application details for one application ID, returning an
 * AddPMAApplicationDetailsResponse inside RemoteResponse inside the raw Retrofit response.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import retrofit2.Response

internal suspend fun ApplicationReviewDataSource.getPmaApplicationDetailsCall(
    applicationID: Long
): Response<RemoteResponse<AddPMAApplicationDetailsResponse>> =
    apiServices.getPmaApplicationDetails(applicationID)
