/*
 * Loads one leasing application by the id given at construction, passing the request straight to
 * the repository's remote data source and returning its Result as is.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal class LeasingApplicationFetcher(
    private val repo: LeasingRepoImpl,
    private val applicationId: Long
) {

    suspend operator fun invoke(): Result<RemoteResponse<LeaseRegistrationRequest>> {
        return repo.remote.getLeasingApplication(applicationId)
    }
}
