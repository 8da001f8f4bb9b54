/*
 * Pairs optional POAApplicationDetails with the document upload call's result still wrapped in
 * Result and RemoteResponse, so callers can check success or failure themselves.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.poa.POAApplicationDetails
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

data class POAApplicationWithDocumentsRequest(
    val poaDetails: POAApplicationDetails?,
    val documents: Result<RemoteResponse<List<DocumentUploadResponse>>>,
)
