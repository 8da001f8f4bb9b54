/*
 * Captures an application id and, on invocation, fetches that application's company details from
 * the repository's remote source, returning the raw Result for a mapper to convert later.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.company.AddCompanyResponse

internal class FetchCompanyInfoWithApplicationDetailsRemote(
    private val repo: CompanyRepoImp,
    private val applicationId: Long,
) {
    suspend operator fun invoke(): Result<RemoteResponse<AddCompanyResponse>> {
        return repo.remote.fetchCompanyDetails(applicationId = applicationId)
    }

}
