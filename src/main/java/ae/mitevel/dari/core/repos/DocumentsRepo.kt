/*
 * Declares document access for an application: id-based downloads return an observable LiveData of
 * a File result, a suspend variant downloads from a URL, and two suspend queries list uploaded
 * general and professional documents.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.ProfessionalDocumentUploadResponse
import androidx.lifecycle.LiveData
import java.io.File

interface DocumentsRepo {
    fun downloadDocument(
        documentId: Long,
        outputPath: String,
        documentName: String
    ): LiveData<Result<File>>
    fun downloadProfessionalDocument(
        documentId: Long,
        outputPath: String,
        documentName: String
    ): LiveData<Result<File>>
    /**
     * Overloads downloadDocument with a URL instead of an id, returning the Result directly rather
     * than LiveData.
     */
    suspend fun downloadDocument(
        url: String,
        outputPath: String,
        documentName: String
    ): Result<File>
    suspend fun getUploadedDocuments(
        applicationId: Long
    ): Result<List<DocumentUploadResponse>>
    suspend fun getUploadedProfessionalDocuments(
        applicationId: Long
    ): Result<List<ProfessionalDocumentUploadResponse>>
}
