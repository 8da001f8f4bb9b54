/*
 * Captures a license number and, when invoked, requests that license's reserved company name from
 * the repository's remote source, returning the Result without unwrapping it.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.company.CompanyReservedNameResponse

internal class FetchCompanyReservedNameByLicenseNumberRemote(
    private val repo: CompanyRepoImp,
    private val licenseNumber: String,
) {
    suspend operator fun invoke(): Result<RemoteResponse<CompanyReservedNameResponse>> {
        return repo.remote.fetchCompanyReservedNameByLicenseNumber(licenseNumber = licenseNumber)
    }
}
