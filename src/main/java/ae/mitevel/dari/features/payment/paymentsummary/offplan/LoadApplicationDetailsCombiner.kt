/*
 * Joins the application result and the uploaded-documents result into a single result using the
 * `and` extension from the remote Result package.
 */
package ae.mitevel.dari.features.payment.paymentsummary.offplan

import ae.mitevel.dari.core.local.entity.offplan.OffPlanApplicationDetails
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.and

class LoadApplicationDetailsCombiner {
    suspend operator fun invoke(
        application: Result<OffPlanApplicationDetails>,
        documents: Result<List<DocumentUploadResponse>>,
    ) = application.and(documents)
}
