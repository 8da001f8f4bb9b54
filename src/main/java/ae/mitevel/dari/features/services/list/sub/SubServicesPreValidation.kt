/*
 * Builds the pre-validation request for a ValidateService event from the event's fields and this
 * class's multi-unit flag, and returns what the view model's service repository gives back.
 */
package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.features.services.list.ServiceEvent

internal class SubServicesPreValidation(
    private val model: SubServicesViewModel,
    private val event: ServiceEvent,
    private val isMultiUnit: Boolean
) {
    suspend fun preValidate() = with(model) {
        // The class's own event: inside with(model), a bare `event` is the view model's event stream.
        with(this@SubServicesPreValidation.event as ServiceEvent.ValidateService) {
            // The PMA type, involved parties and application number are always sent as null from
            // here.
            serviceRepo.preValidateApplication(
                applicationType = applicationType,
                plotIds = propertiesIds,
                contractId = contractId,
                isMultiUnit = this@SubServicesPreValidation.isMultiUnit,
                pmaType = null,
                involvedParties = null,
                applicationNumber = null
            )
        }
    }
}
