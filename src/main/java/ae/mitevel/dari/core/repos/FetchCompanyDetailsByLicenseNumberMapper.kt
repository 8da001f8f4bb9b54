/*
 * Converts a remote company-details response into the local CompanyInfo entity through toLocal;
 * the response's result must be non-null, or the !! throws a NullPointerException.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.company.CompanyDetailsResponse

internal class FetchCompanyDetailsByLicenseNumberMapper {
    suspend operator fun invoke(remoteResult: RemoteResponse<CompanyDetailsResponse>): CompanyInfo {
        return remoteResult.result!!.toLocal()
    }
}
