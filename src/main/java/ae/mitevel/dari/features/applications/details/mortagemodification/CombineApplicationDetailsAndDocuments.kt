/*
 * Merges the application-details result and the uploaded-documents result into one result that
 * holds both as a pair.
 */
package ae.mitevel.dari.features.applications.details.mortagemodification

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails

class CombineApplicationDetailsAndDocuments {
    /**
     * How successes and failures combine is decided entirely by the imported Result.and extension.
     */
    operator fun invoke(
        result: Result<MortgageModificationApplicationDetails>,
        resultTwo: Result<List<DocumentUploadResponse>>,
    ): Result<Pair<MortgageModificationApplicationDetails, List<DocumentUploadResponse>>> =
        result.and(resultTwo)
}
