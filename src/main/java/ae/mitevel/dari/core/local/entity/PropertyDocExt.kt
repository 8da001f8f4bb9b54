package ae.mitevel.dari.core.local.entity

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.remote.response.document.PropertyDocument

/**
 * documentTypeConst fills both name and type. A null fileName still gives a one-item list.
 * expiryDate is always -1L, as is a null documentId.
 */
fun PropertyDocument.toUploadedDocument() = UploadedDocumentField(
    documentName = documentTypeConst.orEmpty(),
    documentType = documentTypeConst.orEmpty(),
    documentNumberFields = emptyList(),
    fileNames = listOf(fileName.orEmpty()),
    folder = "",
    expiryDate = -1L,
    documentId = documentId ?: -1L
)
