/*
 * Emits an effect that opens the validation error screen, passing on the application type, the
 * whole validation response and the property and contract ids unchanged.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

internal class ShowGeneralValidationError(
    private val viewModel: BrokerRegistrationViewModel,
    private val applicationType: ApplicationType,
    private val validationResponse: ApplicationValidationResponse,
    private val propertyId: kotlin.Long,
    private val contractId: kotlin.Long
) {
  suspend operator fun invoke() {
    viewModel._effect.emit(BrokerRegistrationEffect.OpenValidationErrorScreen(applicationType, validationResponse, propertyId, contractId))
  }
}
