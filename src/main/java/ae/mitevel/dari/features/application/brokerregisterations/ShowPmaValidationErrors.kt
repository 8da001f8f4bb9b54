/*
 * Picks one of two effects for PMA validation results and emits it through the view model's effect
 * stream; no other state changes.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.PropertiesValidationError

internal class ShowPmaValidationErrors(
    private val viewModel: BrokerRegistrationViewModel,
    private val crossValidation: kotlin.collections.List<*>?,
    private val blockedProperties: kotlin.Boolean?,
    private val contractId: kotlin.Long,
    private val applicationType: ApplicationType,
    private val pmaValidations: PropertiesValidationError,
    private val validationResponse: ApplicationValidationResponse,
    private val propertyId: kotlin.Long
) {
  suspend operator fun invoke() {
    // Only PMA validation issues left: show them directly, otherwise open the general error screen
    if(crossValidation.isNullOrEmpty() && blockedProperties == false) {
        viewModel._effect.emit(BrokerRegistrationEffect.ShowPropertiesValidationScreen(contractId, applicationType, pmaValidations.toLocal()))
    } else {
        // This branch passes the full response and propertyId rather than pmaValidations.
        viewModel._effect.emit(BrokerRegistrationEffect.OpenValidationErrorScreen(applicationType, validationResponse, propertyId, contractId))
    }
  }
}
