package ae.mitevel.dari.features.properties.review.mapper

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.document.PropertyDocument

/**
 * A missing file name or type becomes an empty string and a missing id becomes -1, so none of
 * these reach the response as null.
 */
fun mapToDocumentUploadResponse(document: PropertyDocument): DocumentUploadResponse {
    return DocumentUploadResponse(
        document.fileName ?: "",
        document.documentTypeConst ?: "",
        mimeType = null,
        "",
        document.documentId ?: -1L,
        ownerShipTransfer = null,
        fileUrl = null
    )
}
