/*
 * Supplies the merge function for a combine of two flows. It returns the combined application
 * result exactly as it arrived.
 */
package ae.mitevel.dari.features.applications.details.rentpayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.document.PropertyDocumentResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse

// Keeps the first result; the second one is only combined in and its value is ignored
internal object FirstResultPicker : (Result<Pair<PropertyDocumentResponse, Pair<RentPaymentApplicationDetailsResponse, List<DocumentUploadResponse>>>>, Result<List<DocumentUploadResponse>>) -> Result<Pair<PropertyDocumentResponse, Pair<RentPaymentApplicationDetailsResponse, List<DocumentUploadResponse>>>> {
    /**
     * The parameter order follows the argument order in the combine call, so the application
     * details flow must be passed first.
     */
    override fun invoke(
        applicationDetails: Result<Pair<PropertyDocumentResponse, Pair<RentPaymentApplicationDetailsResponse, List<DocumentUploadResponse>>>>,
        uploadedDocuments: Result<List<DocumentUploadResponse>>,
    ): Result<Pair<PropertyDocumentResponse, Pair<RentPaymentApplicationDetailsResponse, List<DocumentUploadResponse>>>> {
        // A Loading or Error in uploadedDocuments never reaches the caller, because only
        // applicationDetails decides the emitted state.
        return applicationDetails
    }
}
