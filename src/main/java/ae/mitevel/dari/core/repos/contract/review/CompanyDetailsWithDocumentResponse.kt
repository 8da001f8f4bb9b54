/*
 * Holds company details and the uploaded document list as plain nullable values, without Result
 * wrappers.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.CompanyInfoWithApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse

data class CompanyDetailsWithDocumentResponse (
    val companyInfo: CompanyInfoWithApplicationDetails?,
    val documents: List<DocumentUploadResponse>?
)
