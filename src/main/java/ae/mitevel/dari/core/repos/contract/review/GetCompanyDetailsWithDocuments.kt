package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal class GetCompanyDetailsWithDocuments(private val repo: ApplicationReviewRepoImpl) {

    /**
     * Builds the response from the company info and the uploaded document folders,
     * using an empty list when the documents call did not succeed.
     */
    suspend operator fun invoke(request: CompanyDetailsWithDocumentRequest?): CompanyDetailsWithDocumentResponse {
        // A null request gives null company info and an empty folder list; a non-success documents
        // result also yields an empty list.
        val documents = request?.documents
        return CompanyDetailsWithDocumentResponse(
            request?.companyInfo,
            (if (documents is Result.Success) (documents.data as RemoteResponse<*>).result as List<DocumentUploadResponse>? else null)
                ?: emptyList()
        )

    }


}
