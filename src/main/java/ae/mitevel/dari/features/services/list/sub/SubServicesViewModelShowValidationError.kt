package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.toPropertiesValidations
import ae.mitevel.dari.features.services.list.ServiceEvent

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun SubServicesViewModel.showValidationError(
    contractId: Long,
    applicationType: ApplicationType,
    validationResponse: ApplicationValidationResponse,
    propertiesIds: List<Long>
) {
    viewModelScope.launch {
        // Requires non-null multiUnitsValidationErrors, or !! throws and no event is posted.
        // Properties are keyed by the string form of their id.
        _event.value =
            ServiceEvent.ShowPropertiesValidationScreen(
                contractId,
                applicationType,
                validationResponse.multiUnitsValidationErrors!!.toPropertiesValidations(validationResponse.validationErrors)
                    .toLocal(
                        propertyRepo.getAllPropertiesByIds(propertiesIds).associateBy { it.id.toString() }, true
                    )
            )
    }
}
