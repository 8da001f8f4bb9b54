/*
 * Emits a ShowSubPMAsValidationScreen effect built from the first entry of the validation
 * response's subPMASExist.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import ae.mitevel.dari.core.mappers.toLocale
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

internal suspend fun SelectProfessionalViewModel.emitSubPmaValidationScreen(validationResponse: ApplicationValidationResponse) {
    // Callers must ensure subPMASExist is non-null and non-empty, or this throws before any effect
    // is emitted.
    _effect.emit(
        SelectProfessionalEffect.ShowSubPMAsValidationScreen(
            validationResponse.subPMASExist!!.first().toLocale()
        )
    )
}
