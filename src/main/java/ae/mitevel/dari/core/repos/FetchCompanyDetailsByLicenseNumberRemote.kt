/*
 * Binds a license number to the repository's remote source, so that invoking the object later runs
 * the company-details lookup and returns its Result as is, with no mapping applied.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.company.CompanyDetailsResponse

internal class FetchCompanyDetailsByLicenseNumberRemote(
    private val repo: CompanyRepoImp,
    private val licenseNumber: String,
) {
    suspend operator fun invoke(): Result<RemoteResponse<CompanyDetailsResponse>> {
        return repo.remote.fetchCompanyDetailsByLicenseNumber(licenseNumber = licenseNumber)
    }

}
