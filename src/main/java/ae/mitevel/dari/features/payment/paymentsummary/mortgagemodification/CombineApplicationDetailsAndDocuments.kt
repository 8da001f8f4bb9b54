/*
 * Joins the separately fetched application details and uploaded documents into one Result of a
 * Pair through the and helper, which is the input shape ApplicationDetailsToFlowMapper takes; how
 * a failure on either side is merged is left to and.
 */
package ae.mitevel.dari.features.payment.paymentsummary.mortgagemodification

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails

class CombineApplicationDetailsAndDocuments :
    suspend (
        Result<MortgageModificationApplicationDetails>,
        Result<List<DocumentUploadResponse>>
    ) -> Result<Pair<MortgageModificationApplicationDetails, List<DocumentUploadResponse>>> {
    override suspend operator fun invoke(
        details: Result<MortgageModificationApplicationDetails>,
        documents: Result<List<DocumentUploadResponse>>
    ): Result<Pair<MortgageModificationApplicationDetails, List<DocumentUploadResponse>>> =
        details.and(documents)
}
