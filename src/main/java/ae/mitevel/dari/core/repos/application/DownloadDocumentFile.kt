/*
 * Downloads a document and turns the remote result into a File at the given output path and name.
 * Professional workflow documents are fetched by id alone. Other workflows send either the id or,
 * when it is -1, a lookup by application.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ProfessionalWorkflow
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ext.toResultFile
import java.io.File

internal suspend fun ApplicationRepoImp.downloadDocumentFile(
    applicationWorkflow: ApplicationWorkflow,
    documentId: Long,
    applicationType: ApplicationType,
    documentType: String,
    documentSubtype: String,
    outputPath: String,
    fileName: String,
): Result<File> {
    // For example, documentId 42 sends only elmsDocumentId=42, while -1 sends a null id with the
    // stored application id, the remote key, the document type and the subtype.
    val result = if (applicationWorkflow == ProfessionalWorkflow) {
        // In the professional branch, -1 becomes a null id and no other lookup fields are sent.
        val idOrNull = if (documentId == -1L) null else documentId
        documentRemote.downloadProfessionalDocument(idOrNull)
    } else {
        // A documentId of -1 means the document is looked up by application, type and subtype instead
        documentRemote.downloadDocument(
            elmsDocumentId = if (documentId == -1L) null else documentId,
            applicationId = if (documentId == -1L) this._applicationId else null,
            applicationTypeKey = if (documentId == -1L) applicationType.getRemoteKey() else null,
            documentType = if (documentId == -1L) documentType else null,
            subType = if (documentId == -1L) documentSubtype else null
        )
    }

    // Results from both branches go through the same conversion.
    return result.toResultFile(
        filePath = outputPath,
        fileName = fileName,
    )
}
