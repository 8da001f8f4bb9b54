/*
 * Fetches an application's payment receipts. The Retrofit Response, wrapping a RemoteResponse list
 * of DocumentUploadResponse, goes straight back to the caller.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

suspend fun DocumentsDataSource.fetchPaymentReceipt(
    applicationId: Long
): Response<RemoteResponse<List<DocumentUploadResponse>>> {
    return service.fetchPaymentReceipt(applicationId)
}
