/*
 * Maps a company-details response to the local CompanyInfo through toLocal, in the same way as the
 * non-suspend-named mapper; a null result makes the !! throw.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.company.CompanyDetailsResponse

internal class FetchCompanyDetailsByLicenseNumberSuspendMapper {
    suspend operator fun invoke(response: RemoteResponse<CompanyDetailsResponse>): CompanyInfo {
        return response.result!!.toLocal()
    }
}
