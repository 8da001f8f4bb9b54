/*
 * Fetches the documents already uploaded for an application and returns the service's Retrofit
 * Response as is.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

suspend fun DocumentsDataSource.getUploadedDocuments(
    applicationId: Long
): Response<RemoteResponse<List<DocumentUploadResponse>>> {
    return service.getUploadedDocuments(applicationId)
}
