/*
 * Turns the gathered PMA request into a response. Documents are read from a successful documents
 * result, and each unit becomes a property entity built with -1. A null request or missing parts
 * give empty lists and a building count of 0.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.mappers.toPropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal class GetPmaApplicationDetailsDocumentsPropertiesMapper(
    private val repo: ApplicationReviewRepoImpl
) {
    suspend operator fun invoke(request: PmaApplicationDetailsWithDocumentRequest?): PmaApplicationDetailsWithDocumentResponse {
        val documents = request?.documents
        return PmaApplicationDetailsWithDocumentResponse(
            request?.pmaApplicationDetails,
            (if (documents is Result.Success) (documents.data as RemoteResponse<*>).result as List<DocumentUploadResponse>? else null)
                ?: emptyList(),
            request?.units?.map { it.toPropertyEntity(-1L) }
                ?: emptyList(),
            request?.buildingsTotalCount ?: 0
        )
    }

}
