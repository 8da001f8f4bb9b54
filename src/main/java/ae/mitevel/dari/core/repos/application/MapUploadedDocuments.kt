/*
 * Converts a remote uploaded-documents response into local UploadedDocument entries through
 * toLocal, returning an empty list when the response carries no result.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun mapUploadedDocuments(uploadedDocuments: RemoteResponse<List<DocumentUploadResponse>>): List<UploadedDocument> {
    val uploadedDocuments = if (uploadedDocuments.result != null) {
        uploadedDocuments.result.map {
            it.toLocal()
        }
    } else {
        emptyList()
    }
    return uploadedDocuments
}
