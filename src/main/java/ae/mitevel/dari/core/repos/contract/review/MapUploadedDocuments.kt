/*
 * Unwraps the list of uploaded documents from a remote response; a null result throws a
 * NullPointerException instead of giving an empty list.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

private fun mapUploadedDocuments(
    response: RemoteResponse<List<DocumentUploadResponse>>
): List<DocumentUploadResponse> {
    return response.result!!
}
