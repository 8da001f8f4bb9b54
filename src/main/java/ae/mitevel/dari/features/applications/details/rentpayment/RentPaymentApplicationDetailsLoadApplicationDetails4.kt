/*
 * Loads a rent payment application with its documents, then looks up property documents for its
 * application type and pairs them with it. Errors and loading states pass through unchanged. The
 * uploaded documents flow is combined in only for timing, because FirstResultPicker drops its
 * value.
 */
package ae.mitevel.dari.features.applications.details.rentpayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.document.PropertyDocumentResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse
import ae.mitevel.dari.core.utils.flowOF
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

public fun RentPaymentApplicationDetailsController.loadApplicationDetails(): Flow<Result<Pair<PropertyDocumentResponse, Pair<RentPaymentApplicationDetailsResponse, List<DocumentUploadResponse>>>>> {
    val applicationAndDocsFlow: Flow<Result<Pair<RentPaymentApplicationDetailsResponse, List<DocumentUploadResponse>>>> =
        rentPaymentApplicationDetailsResponse
    // flatMapLatest cancels an unfinished property document lookup when a newer application result
    // arrives. A null applicationType is turned into an empty one before the lookup.
    val propertyDocumentsFlow = applicationAndDocsFlow.flatMapLatest { applicationAndDocs ->
        when (applicationAndDocs) {
            is Result.Success -> flowOF { applicationAndDocs.data.first.applicationType.orEmpty() }
                .flatMapConcat { applicationType -> getPropertyDocumentsRentApplying(applicationType) }
                .map { propertyDocumentResult ->
                    // Pairs the property documents with the already loaded application and its documents
                    when (propertyDocumentResult) {
                        is Result.Success -> Result.Success(propertyDocumentResult.data to applicationAndDocs.data)
                        is Result.Error -> propertyDocumentResult.copy()
                        else -> Result.Loading
                    }
                }

            is Result.Error -> flowOf(applicationAndDocs.copy())
            else -> flowOf(Result.Loading)
        }
    }
    // combine emits nothing until both flows have emitted at least once. After that, it re-emits
    // the latest property result on every new upload emission. A null ownerUuid is passed as
    // empty.
    return combine(
        propertyDocumentsFlow,
        getUploadDocumsForRentPayment(applicationDetails.ownerUuid.orEmpty()),
        FirstResultPicker
    )
}
