/*
 * Builds the same OpenValidationErrorScreen effect as emitValidationErrorScreen, from identical
 * arguments in the same order.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

internal suspend fun SelectProfessionalViewModel.emitValidationErrorScreenAlt(
    applicationType: ApplicationType,
    validationResponse: ApplicationValidationResponse,
    propertyId: Long,
    contractId: Long
) {
    // Suspends until the effect stream accepts the event, so the caller resumes only after
    // emission.
    _effect.emit(
        SelectProfessionalEffect.OpenValidationErrorScreen(
            applicationType,
            validationResponse,
            propertyId,
            contractId
        )
    )
}
