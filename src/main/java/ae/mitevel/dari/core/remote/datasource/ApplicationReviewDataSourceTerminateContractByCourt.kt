/*
 * Sends a request to terminate a contract by court order through the API service of the given
 * source, using the stored application ID and termination date, and returns the raw Retrofit
 * response.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

class ApplicationReviewDataSourceTerminateContractByCourt(
    private val source: ApplicationReviewDataSource,
    private val applicationID: Long,
    private val dateOfTerminate: String,
) {
    suspend operator fun invoke(): Response<RemoteResponse<String>> {
        return source.apiServices.terminateContractByCourt(
            applicationID,
            dateOfTerminate
        )
    }
}
