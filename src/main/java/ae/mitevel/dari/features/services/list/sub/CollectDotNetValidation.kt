/*
 * Pre-validates a service application for a ValidateServiceDotNet event and maps each emitted
 * Result to view state, analytics and navigation. Only the first plot id is sent, or null when
 * plotIds is empty. A response with errors is shown to the user and reported with that response. A
 * clean response is reported with a null response and emits the next destination. contractId is
 * read on both paths but reset to -1 only after a clean result.
 */
package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.services.list.ServiceEvent
import ae.mitevel.dari.features.services.list.ServiceViewState

internal suspend fun CollectDotNetValidation(model: SubServicesViewModel, event: ServiceEvent) {
    flowOF {
        model.serviceRepo.preValidateDotNet(
            (event as ServiceEvent.ValidateServiceDotNet).applicationType,
            event.professionID,
            event.projectID,
            event.plotIds.firstOrNull()
        )
    }.collect { result: Result<ApplicationValidationResponse> ->
        when (result) {
            is Result.Success -> {
                model._state.value = ServiceViewState.Loaded
                // hasError on the response body, not the Result type, decides between the error
                // and success paths.
                if (result.data.hasError()) {
                    model.showValidationError(
                        result.data,
                        (event as ServiceEvent.ValidateServiceDotNet).applicationType,
                        model.contractId,
                        emptyList()
                    )
                    // Here event is already smart-cast by the cast in the call above, so its
                    // fields can be read without casting again.
                    model.servicePreValidationAnalytic.sendPreValidationError(
                        event.applicationType,
                        event.plotIds,
                        model.contractId,
                        result.data,
                        false
                    )
                }
                else {
                    // The success path also goes through sendPreValidationError, with no validation
                    // response.
                    model.servicePreValidationAnalytic.sendPreValidationError(
                        (event as ServiceEvent.ValidateServiceDotNet).applicationType,
                        event.plotIds,
                        model.contractId,
                        null,
                        false
                    )
                    // A present projectID becomes a one-item list and a null one becomes an empty
                    // list.
                    model._event.value = model.getDestinationAfterValidation(
                        event.applicationType,
                        model.contractId,
                        event.plotIds,
                        event.projectID?.let { listOf(it) } ?: emptyList()
                    )
                    // This comes after the destination is built, which still needs the current
                    // contractId. The error branch keeps the id for a retry.
                    model.contractId = -1
                }
            }

            is Result.Error -> {
                model._state.value = ServiceViewState.LoadingFailure(result)
            }

            is Result.Loading -> model._state.value = ServiceViewState.Loading
        }
    }
}
