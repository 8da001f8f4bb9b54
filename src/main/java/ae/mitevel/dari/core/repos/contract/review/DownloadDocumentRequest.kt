/*
 * Downloads a document through the document remote and writes it to outputPath under documentName,
 * returning a File result.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ext.toResultFile
import ae.mitevel.dari.core.repos.application.getRemoteKey
import java.io.File

/**
 * Only one lookup mode is sent. For documentId 42, only the id goes out and the other four
 * arguments are null. For -1, the id is null, and the type and subtype may be null as well.
 */
internal suspend fun ApplicationReviewRepoImpl.downloadDocumentRequest(
    applicationId: Long,
    applicationType: ApplicationType,
    documentType: String?,
    documentSubtype: String?,
    documentId: Long,
    outputPath: String,
    documentName: String
): Result<File> {
    // Without a document id (-1) the document is looked up by application and type
    return documentRemote.downloadDocument(
        if (documentId == -1L) applicationId else null,
        if (documentId == -1L) applicationType.getRemoteKey() else null,
        if (documentId == -1L) documentType else null,
        if (documentId == -1L) documentSubtype else null,
        if (documentId != -1L) documentId else null,
    ).toResultFile(outputPath, documentName)
}
