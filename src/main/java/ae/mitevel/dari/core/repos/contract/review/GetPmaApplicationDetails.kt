/*
 * Fetches the PMA application details for the application id fixed at construction, by passing it
 * straight to the repository's remote source and returning that result unchanged.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse

internal class GetPmaApplicationDetails(
    private val repo: ApplicationReviewRepoImpl,
    private val applicationId: Long
) {
    suspend operator fun invoke(): Result<RemoteResponse<AddPMAApplicationDetailsResponse>> {
        return repo.remote.getPmaApplicationDetails(applicationId)
    }

}
