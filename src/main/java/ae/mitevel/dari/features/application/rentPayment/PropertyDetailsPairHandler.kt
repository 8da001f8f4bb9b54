/*
 * Unpacks a pair holding property documents first and property details second onto the controller,
 * storing the details and the documents as an uploaded-document list.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.local.entity.toUploadedDocument
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.document.PropertyDocumentResponse

internal class PropertyDetailsPairHandler(private val controller: RentPaymentController) :
    Function1<Pair<*, *>, Unit> {
    override fun invoke(it: Pair<*, *>) {
        // These are hard casts, so a pair with the elements in the other order, or with a null
        // element, throws.
        val propertyDetails = it.second as PropertyDetailsResponse
        controller.property = propertyDetails
        val documentResponse = it.first as PropertyDocumentResponse
        // When there is no document, propertyDocuments becomes null rather than an empty list;
        // otherwise it becomes a one-item list.
        controller.propertyDocuments = documentResponse.document?.let { docs ->
            listOf(docs.toUploadedDocument())
        }
    }
}
