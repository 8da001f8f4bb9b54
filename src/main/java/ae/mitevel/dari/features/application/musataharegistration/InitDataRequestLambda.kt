/*
 * Once an application is created, passes the confirmation's applicationId to the controller's
 * fetchApplicationDetails and returns whatever that call returns.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation

class InitDataRequestLambda(private val controller: MusatahaRegistrationApplicationController) :
    (ApplicationCreationConfirmation) -> Any? {
    override fun invoke(application: ApplicationCreationConfirmation): Any? =
        controller.fetchApplicationDetails(application.applicationId)
}
