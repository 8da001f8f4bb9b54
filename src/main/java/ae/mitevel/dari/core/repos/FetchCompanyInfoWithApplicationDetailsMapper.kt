/*
 * Converts an add-company response into a combined company-and-application model through
 * toCompanyInfoWithApplicationDetails; unlike FetchCompanyDetailsMapper it writes nothing to the
 * repository, and a null result throws.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.CompanyInfoWithApplicationDetails
import ae.mitevel.dari.core.mappers.toCompanyInfoWithApplicationDetails
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.company.AddCompanyResponse

internal class FetchCompanyInfoWithApplicationDetailsMapper {
    suspend operator fun invoke(response: RemoteResponse<AddCompanyResponse>): CompanyInfoWithApplicationDetails {
        return response.result!!.toCompanyInfoWithApplicationDetails()
    }
}
