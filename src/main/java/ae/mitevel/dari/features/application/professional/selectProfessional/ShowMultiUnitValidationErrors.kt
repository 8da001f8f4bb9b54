/*
 * Builds the properties-validation screen effect from a response's multi-unit errors and emits it.
 * The errors are converted with toPropertiesValidations, which also receives the response's
 * general validationErrors. They are then localised against locally stored properties, fetched by
 * collecting every plotID across all propertiesDetails.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.toPropertiesValidations

internal suspend fun SelectProfessionalViewModel.showMultiUnitValidationErrors(
    contractId: Long,
    applicationType: ApplicationType,
    validationResponse: ApplicationValidationResponse
) {
    // multiUnitsValidationErrors must be non-null or the !! throws; the caller invokes this only
    // after checking that the list is non-empty.
    _effect.emit(
        SelectProfessionalEffect.ShowPropertiesValidationScreen(
            contractId = contractId,
            applicationType = applicationType,
            validations = toPropertiesValidations(
                validationResponse.multiUnitsValidationErrors!!,
                validationErrors = validationResponse.validationErrors
            )
                .toLocal(
                    propertyRepo.getAllPropertiesByIds(
                        validationResponse.multiUnitsValidationErrors.orEmpty()
                            .flatMap { it.propertiesDetails.orEmpty() }.map { it.plotID }
                    )
                        .associateBy {
                            // Keys are the string form of each stored property id, so an id of 42
                            // becomes the key "42".
                            it.id.toString()
                        },
                    true
                )
        )
    )
}
