package ae.mitevel.dari.core.local.entity

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.remote.response.document.PropertyDocument

/**
 * documentTypeConst fills both key and title. A null fileName still gives a one-item list.
 * A null documentId becomes -1L.
 */
fun PropertyDocument.toUploadedDocument() = UploadedDocumentField(
    key = documentTypeConst.orEmpty(),
    title = documentTypeConst.orEmpty(),
    subKey = emptyList(),
    docNames = listOf(fileName.orEmpty()),
    groupKey = "",
    applicationId = -1L,
    documentId = documentId ?: -1L
)
