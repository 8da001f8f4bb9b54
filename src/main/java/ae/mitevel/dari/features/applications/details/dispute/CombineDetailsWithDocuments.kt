/*
 * Joins the details-and-municipalities result with the uploaded-documents result into one Result
 * whose value pairs them, with details first.
 */
package ae.mitevel.dari.features.applications.details.dispute

import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails

import kotlin.Pair

fun combineDetailsWithDocuments(
    details: Result<Pair<DRCApplicationDetails, List<Municipality>>>,
    documents: Result<List<DocumentUploadResponse>>
): Result<Pair<Pair<DRCApplicationDetails, List<Municipality>>, List<DocumentUploadResponse>>> {
    // Operand order fixes the pair layout: details becomes the first element and documents the
    // second, matching the declared return type.
    return details and documents
}
