/*
 * Packs the application type, full validation response and both identifiers into one
 * OpenValidationErrorScreen effect.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

internal suspend fun SelectProfessionalViewModel.emitValidationErrorScreen(
    applicationType: ApplicationType,
    validationResponse: ApplicationValidationResponse,
    propertyId: Long,
    contractId: Long
) {
    // The whole response is passed on unchanged, so the error screen can read any field of it.
    _effect.emit(
        SelectProfessionalEffect.OpenValidationErrorScreen(
            applicationType,
            validationResponse,
            propertyId,
            contractId
        )
    )
}
