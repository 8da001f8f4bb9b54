/*
 * Requests the property documents for the controller's property, sending -1 when propertyId is
 * null.
 */
package ae.mitevel.dari.features.applications.details.rentpayment

suspend fun fetchPropertyDocuments(
    controller: RentPaymentApplicationDetailsController
) = controller.propertyRepo.getPropertyDocuments(controller.propertyId ?: -1L, "3")
