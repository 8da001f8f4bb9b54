/*
 * Converts a PropertyDocument into a DocumentUploadResponse, with defaults for absent values.
 */
package ae.mitevel.dari.features.properties.review.mapper

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.document.PropertyDocument

fun PropertyDocument.mapToDocumentUploadResponse(): DocumentUploadResponse {
    // A null file name or type constant becomes an empty string, and a null documentId becomes
    // -1L.
    return DocumentUploadResponse(
        fileName ?: "",
        documentTypeConst ?: "",
        null,
        "",
        documentId ?: -1L,
        null,
        null
    )
}
