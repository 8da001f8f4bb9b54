/*
 * Holds possibly null company and application details with the document upload list still wrapped
 * in Result and RemoteResponse; omitted documents default to success with an empty list.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.CompanyInfoWithApplicationDetails
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

data class CompanyDetailsWithDocumentRequest(
    val companyInfo: CompanyInfoWithApplicationDetails?,
    val documents: Result<RemoteResponse<List<DocumentUploadResponse>>> = Result.success(RemoteResponse(emptyList<DocumentUploadResponse>()))
)
