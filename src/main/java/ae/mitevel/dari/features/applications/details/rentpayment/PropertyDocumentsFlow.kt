/*
 * Turns a property details result into a flow of property documents. A success stores the details
 * on the controller and starts the documents request. An error is re-emitted as a copy, and any
 * other state becomes Loading.
 */
package ae.mitevel.dari.features.applications.details.rentpayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.document.PropertyDocumentResponse
import ae.mitevel.dari.core.utils.flowOF

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

suspend fun propertyDocumentsFlow(
    controller: RentPaymentApplicationDetailsController,
    propertyDetails: Result<PropertyDetailsResponse?>
): Flow<Result<PropertyDocumentResponse>> = when (propertyDetails) {
    is Result.Success -> {
        controller.propertyDetails = propertyDetails.data
        flowOF {
            // The request reads controller.propertyId, not the details just received.
            fetchPropertyDocuments(controller)
        }
    }

    is Result.Error -> flowOf(propertyDetails.copy())
    else -> flowOf(Result.Loading)
}
