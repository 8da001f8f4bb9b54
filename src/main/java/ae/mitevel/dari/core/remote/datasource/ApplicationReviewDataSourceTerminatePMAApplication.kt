/*
 * Terminates a PMA application by passing the stored application ID and cancel date to the
 * source's API service, returning the raw Retrofit response.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

class ApplicationReviewDataSourceTerminatePMAApplication(
    private val source: ApplicationReviewDataSource,
    private val applicationID: Long,
    private val cancelDate: String
) {
    suspend operator fun invoke(): Response<RemoteResponse<Any>> {
        return source.apiServices.terminatePMAApplication(applicationID, cancelDate)
    }
}
