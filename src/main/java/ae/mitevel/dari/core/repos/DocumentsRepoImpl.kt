/*
 * Fetches document files and lists of uploaded documents from DocumentsDataSource. Every method
 * hands two lambdas to networkOnlyLiveData or networkOnlySuspend: one makes the remote call, and
 * the other maps its outcome to the returned value. Downloads turn the response into a File with
 * toResultFile, using the caller's outputPath and documentName. The list lookups unwrap the
 * response's result field.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.ProfessionalDocumentUploadResponse
import ae.mitevel.dari.core.remote.response.ext.toResultFile
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend
import androidx.lifecycle.LiveData
import java.io.File
import javax.inject.Inject

class DocumentsRepoImpl @Inject constructor(
    private val remote: DocumentsDataSource
) :DocumentsRepo{



    /**
     * Returns LiveData for observers, and the identity mapper passes the file result through
     * unchanged.
     */
    override fun downloadDocument(
        documentId: Long,
        outputPath: String,
        documentName: String
    ): LiveData<Result<File>> =
        networkOnlyLiveData(
            {
                // Only the document id is given; the other lookup arguments stay unset
                remote.downloadDocument(
                    null,
                    null,
                    null,
                    null,
                    documentId
                ).toResultFile(outputPath, documentName)
            },
            { it }
        )

    override fun downloadProfessionalDocument(
        documentId: Long,
        outputPath: String,
        documentName: String
    ): LiveData<Result<File>> =
        networkOnlyLiveData(
            {
                remote.downloadProfessionalDocument(
                    documentId
                ).toResultFile(outputPath, documentName)
            },
            { it }
        )

    /**
     * This overload of downloadDocument is chosen by a String url instead of a Long id, and it
     * suspends rather than returning LiveData.
     */
    override suspend fun downloadDocument(
        url: String,
        outputPath: String,
        documentName: String
    ): Result<File> = networkOnlySuspend(
        {
            remote.downloadDocument(url).toResultFile(outputPath, documentName)
        },
        { it }
    )

    /**
     * The mapper reads result with !!, so a response whose result is null throws
     * NullPointerException instead of giving an empty list.
     */
    override suspend fun getUploadedDocuments(
        applicationId: Long
    ): Result<List<DocumentUploadResponse>> = networkOnlySuspend(
        {
            remote.getUploadedDocuments(applicationId)
        },
        { it.result!! }
    )

    /**
     * Unwraps the result the same way as getUploadedDocuments, so a null result also throws
     * NullPointerException here.
     */
    override suspend fun getUploadedProfessionalDocuments(
        applicationId: Long
    ): Result<List<ProfessionalDocumentUploadResponse>> = networkOnlySuspend(
        {
            remote.getUploadedProfessionalDocuments(applicationId)
        },
        { it.result!! }
    )

}
