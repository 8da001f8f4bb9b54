/*
 * Asks the document remote for an application's payment receipt documents and returns the response
 * list unchanged.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun ApplicationReviewRepoImpl.fetchPaymentReceiptRequest(
    applicationId: Long
): Result<RemoteResponse<List<DocumentUploadResponse>>> {
    return documentRemote.fetchPaymentReceipt(applicationId)
}
