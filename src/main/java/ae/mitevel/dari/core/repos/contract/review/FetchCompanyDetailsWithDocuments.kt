/*
 * Loads company details for an application. Only on success does it fetch the uploaded documents
 * and map the company data into the combined request.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.mappers.toCompanyInfoWithApplicationDetails
import ae.mitevel.dari.core.remote.Result

internal suspend fun ApplicationReviewRepoImpl.fetchCompanyDetailsWithDocuments(
    applicationID: Long
): Result<CompanyDetailsWithDocumentRequest> =
    when (val companyResponse = companyDataSource.fetchCompanyDetails(applicationID)) {
        is Result.Success -> {
            val documents = documentRemote.getUploadedDocuments(applicationID)
            // A successful response with a null result throws NullPointerException at this !!.
            val companyInfo = companyResponse.data.result!!.toCompanyInfoWithApplicationDetails()
            Result.success(CompanyDetailsWithDocumentRequest(companyInfo, documents))
        }

        is Result.Error -> companyResponse.copy()
        else -> Result.error()
    }
