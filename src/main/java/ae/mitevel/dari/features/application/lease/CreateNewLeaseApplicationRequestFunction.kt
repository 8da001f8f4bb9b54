/*
 * Hands the confirmation's application id to the controller and returns its lease application
 * request, which may be null.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation

class CreateNewLeaseApplicationRequestFunction(private val controller: LeaseController) : Function1<ApplicationCreationConfirmation, LeaseApplicationRequest?> {
    override fun invoke(p1: ApplicationCreationConfirmation): LeaseApplicationRequest? = controller.getLeaseApplicationRequest(p1.applicationId)

}
