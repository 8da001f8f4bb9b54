/*
 * Maps an add-company response to a local CompanyInfo and, as a side effect, writes the
 * application's id, number and status into fields on the shared repository, so code reading those
 * fields must run after this call.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.company.AddCompanyResponse

class FetchCompanyDetailsMapper(
    private val imp: CompanyRepoImp,
) {
    suspend operator fun invoke(localResult: RemoteResponse<AddCompanyResponse>): CompanyInfo {

        // A missing result or application details leaves the id at -1 and the number null, yet the
        // final !! still throws if result itself is null.
        imp.applicationId = localResult.result?.applicationDetails?.applicationId ?: -1
        imp.applicationNumber = localResult.result?.applicationDetails?.applicationNumber
        imp.applicationStatus =
            ApplicationProgressStatus.getTaskState(localResult.result?.applicationDetails?.applicationStatus)
        return localResult.result!!.companyDetail.toLocal()

    }

}
