/*
 * Holds a property id and, when invoked, asks the controller's property repository for that
 * property's documents, passing a fixed second argument.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.document.PropertyDocumentResponse

internal class PropertyDocumentsRequest(
    private val controller: RentPaymentController,
    private val propertyId: Long
) {
    suspend operator fun invoke(): Result<PropertyDocumentResponse> =
        controller.propertyRepo.getPropertyDocuments(
            propertyId,
            "3"
        )

}
