/*
 * After an application is created, ignores the confirmation and fetches details for the
 * controller's property, using -1 when no propertyId is set.
 */
package ae.mitevel.dari.features.application.valuationCertificate

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation

internal class InitDataRequestCallback(
    private val controller: ValuationCertificateApplicationController
) : Function1<ApplicationCreationConfirmation, Any> {
    override fun invoke(application: ApplicationCreationConfirmation): Any {
        return controller.fetchPropertyDetails(controller.propertyId ?: -1L)
    }
}
