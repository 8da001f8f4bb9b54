/*
 * Holds optional POAApplicationDetails with a nullable, already unwrapped list of document upload
 * responses, carrying no Result or RemoteResponse wrapper.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.poa.POAApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse

data class POAApplicationWithDocumentsResponse(
    val poaDetails: POAApplicationDetails?,
    val documents: List<DocumentUploadResponse>?,
)
