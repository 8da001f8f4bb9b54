/*
 * Emits one effect for a PMA ownership-changed error. The effect is either the
 * properties-validation screen built from that property's own validations, or the generic
 * validation error screen carrying the whole response and the given ids.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.PropertiesValidationError

internal suspend fun SelectProfessionalViewModel.showPmaValidationErrors(
    crossValidations: List<*>?,
    propertyServicesHaveActiveAmendment: Boolean?,
    contractId: Long,
    applicationType: ApplicationType,
    propertyValidations: PropertiesValidationError,
    serviceResponse: ApplicationValidationResponse,
    propertyId: Long
) {
    _effect.emit(
        if (crossValidations.isNullOrEmpty() && propertyServicesHaveActiveAmendment == false) {
            SelectProfessionalEffect.ShowPropertiesValidationScreen(
                contractId = contractId,
                applicationType = applicationType,
                validations = propertyValidations.toLocal()
            )
        } else {
            SelectProfessionalEffect.OpenValidationErrorScreen(
                applicationType = applicationType,
                errorValidationResponse = serviceResponse,
                propertyID = propertyId,
                contractID = contractId,
            )
        }
    )
}
