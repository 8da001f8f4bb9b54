package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.ProfessionalDocumentUploadResponse
import androidx.lifecycle.LiveData
import java.io.File

interface DocumentsRepo {
    /**
     * This suspend overload takes a presigned URL directly and returns a nullable string rather
     * than a Result.
     */
    fun downloadDocument(
        documentId: Long,
        outputPath: String,
        documentName: String
    ): LiveData<File>
    fun downloadProfessionalDocument(
        documentId: Long,
        outputPath: String,
        documentName: String
    ): LiveData<File>
    /**
     * This suspend overload takes a presigned URL directly and returns a nullable string rather
     * than a Result.
     */
    suspend fun downloadDocument(
        url: String,
        outputPath: String,
        documentName: String
    ): File
    suspend fun getUploadedDocuments(
        applicationId: Long
    ): List<DocumentUploadResponse>
    suspend fun getUploadedProfessionalDocuments(
        applicationId: Long
    ): List<ProfessionalDocumentUploadResponse>
}
