/*
 * Holds PMA application details with plain document and unit lists and a building count; unlike
 * the request form, nothing has a default and units cannot be null.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse

data class PmaApplicationDetailsWithDocumentResponse(
    val pmaApplicationDetails: AddPMAApplicationDetailsResponse?,
    val documents: List<DocumentUploadResponse>?,
    val units: List<PropertyEntity>,
    val buildingsTotalCount: Int
)
