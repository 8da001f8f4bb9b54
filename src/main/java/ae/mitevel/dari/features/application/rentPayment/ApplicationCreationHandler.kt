/*
 * Maps an application creation confirmation to the controller's application-details lookup for
 * that application's id.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation

internal class ApplicationCreationHandler(private val controller: RentPaymentController) :
    Function1<ApplicationCreationConfirmation, Any> {
    override fun invoke(it: ApplicationCreationConfirmation): Any {
        RentPaymentController.SDF.apply {
            // Because apply is inline, this return exits invoke directly with the controller's
            // result.
            return controller.getApplicationDetails(it.applicationId)
        }
    }
}
