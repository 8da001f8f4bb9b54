/*
 * Reports a failed application validation to the screen by emitting a one-off effect that opens
 * the validation error screen.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

private suspend fun BrokerRegistrationViewModel.emitValidationError(
    applicationType: ApplicationType,
    validationResponse: ApplicationValidationResponse,
    propertyId: Long,
    contractId: Long
) {
    // The four arguments pass through unchanged, and as a suspend function it can only be called
    // from a coroutine.
    _effect.emit(
        BrokerRegistrationEffect.OpenValidationErrorScreen(
            applicationType,
            validationResponse,
            propertyId,
            contractId
        )
    )
}
