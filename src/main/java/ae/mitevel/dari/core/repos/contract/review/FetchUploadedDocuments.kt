/*
 * Fetches the documents uploaded for an application through the document remote source and returns
 * the raw result, without unwrapping or mapping it.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

private suspend fun ApplicationReviewRepoImpl.fetchUploadedDocuments(
    applicationID: Long
): Result<RemoteResponse<List<DocumentUploadResponse>>> {
    return documentRemote.getUploadedDocuments(applicationID)
}
