/*
 * Fetches an application's uploaded professional documents. The list items are
 * ProfessionalDocumentUploadResponse, not the DocumentUploadResponse used by the general
 * uploaded-documents call.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.response.ProfessionalDocumentUploadResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

suspend fun DocumentsDataSource.getUploadedProfessionalDocuments(
    applicationId: Long
): Response<RemoteResponse<List<ProfessionalDocumentUploadResponse>>> {
    return service.getUploadedProfessionalDocuments(applicationId)
}
