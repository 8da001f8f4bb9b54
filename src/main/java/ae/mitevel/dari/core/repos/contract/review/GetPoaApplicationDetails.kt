/*
 * Fetches POA application details for the application id given at construction, delegating to the
 * repository's POA data source and returning its result as is.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.poa.AddPOAApplicationResponse

internal class GetPoaApplicationDetails(
    private val repo: ApplicationReviewRepoImpl,
    private val applicationId: Long
) {
    suspend operator fun invoke(): Result<RemoteResponse<AddPOAApplicationResponse>> {
        return repo.poaDataSource.fetchAddPOAApplicationDetails(applicationId)
    }

}
