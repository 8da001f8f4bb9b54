/*
 * Carries PMA application details together with a Result of documents, units and a building count.
 * When omitted, documents default to a success wrapping an empty list, units to null and the count
 * to zero.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.applicationbuilding.UnitResponse
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse

data class PmaApplicationDetailsWithDocumentRequest(
    val pmaApplicationDetails: AddPMAApplicationDetailsResponse?,
    val documents: Result<RemoteResponse<List<DocumentUploadResponse>>> = Result.success(RemoteResponse(emptyList())),
    val units: List<UnitResponse>? = null,
    val buildingsTotalCount: Int = 0
)
