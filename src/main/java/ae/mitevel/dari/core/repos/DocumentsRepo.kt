package ae.mitevel.dari.core.repos

import androidx.lifecycle.CoroutineLiveData

interface DocumentsRepo {
    suspend fun getUploadedDocuments(applicationId: Long): Result<List<Any?>>
    /**
     * This suspend overload takes a presigned URL directly and returns a nullable string rather
     * than a Result.
     */
    suspend fun downloadDocument(
        presignedUrl: String,
        fileName: String,
        documentType: String,
    ): String?
    fun downloadDocument(
        applicationId: Long,
        documentName: String,
        documentType: String,
    ): CoroutineLiveData<Result<String>>
    fun downloadProfessionalDocument(
        applicationId: Long,
        documentName: String,
        documentType: String,
    ): CoroutineLiveData<Result<String>>
}
