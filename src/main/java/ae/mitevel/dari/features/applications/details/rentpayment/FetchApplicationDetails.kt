/*
 * Requests the rent payment application details for the controller's applicationID from its
 * repository.
 */
package ae.mitevel.dari.features.applications.details.rentpayment

suspend fun fetchApplicationDetails(
    controller: RentPaymentApplicationDetailsController
) = controller.rentPaymentRepo.getApplicationDetails(controller.applicationID)
