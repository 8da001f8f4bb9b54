/*
 * Adapts a collector so that each Result emitted upstream is joined with one fixed
 * application-and-documents Result, using the project's and operator, before it reaches the
 * wrapped collector.
 */
package ae.mitevel.dari.features.applications.details.rentpayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse

import kotlinx.coroutines.flow.FlowCollector

// Pairs each emitted result with the already loaded application and documents
class ApplicationAndDocsCollector<T>(
    private val collector: FlowCollector<Result<Pair<T, Pair<RentPaymentApplicationDetailsResponse?, List<DocumentUploadResponse?>?>>>>,
    private val applicationAndDocs: Result<Pair<RentPaymentApplicationDetailsResponse?, List<DocumentUploadResponse?>?>>
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        // The incoming value is the left operand, so the emitted pair holds it first and the
        // application details second.
        collector.emit(value and applicationAndDocs)
    }

}
