/*
 * Turns multi-unit validation errors into a properties validation screen. It converts the errors,
 * loads the properties they refer to from the repository, and emits one effect that holds the
 * converted result mapped against those properties.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.pma.PropertiesValidationResponse
import ae.mitevel.dari.core.remote.response.toPropertiesValidations

internal class ShowMultiUnitValidationErrors(
    private val viewModel: BrokerRegistrationViewModel,
    private val contractId: kotlin.Long,
    private val applicationType: ApplicationType,
    private val validationResponse: ApplicationValidationResponse
) {
  suspend operator fun invoke() {
    // multiUnitsValidationErrors must be non-null, since the !! throws otherwise; the general
    // validationErrors are passed in alongside it.
    val propertiesVal: PropertiesValidationResponse = toPropertiesValidations(validationResponse.multiUnitsValidationErrors!!, validationResponse.validationErrors)
    // Gathers every plotID from every unit's propertiesDetails, skipping null lists, and fetches
    // them in one call; units with plot ids [5, 7] and [9] give [5, 7, 9].
    val properties: kotlin.collections.List<PropertyEntity> = viewModel.propertyRepo.getAllPropertiesByIds(validationResponse.multiUnitsValidationErrors.orEmpty().flatMap { it.propertiesDetails.orEmpty() }.map { it.plotID })
    // Properties keyed by their id as text
    val propertiesMap: kotlin.collections.Map<kotlin.String, PropertyEntity> = properties.associateBy { it.id.toString() }
    // The id-keyed map and the true flag are handed to toLocal together with the converted
    // validations.
    viewModel._effect.emit(BrokerRegistrationEffect.ShowPropertiesValidationScreen(contractId, applicationType, propertiesVal.toLocal(propertiesMap, true)))
  }
}
