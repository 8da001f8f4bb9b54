/*
 * Turns the result of a service pre-validation into view state and navigation. Loading and Error
 * map straight onto the view state. On success, the handler either shows the validation error and
 * reports it to analytics, or moves on to the next screen. Lease renewals and amendments first
 * wait on the multi-unit request, which is observed through the mediator LiveData, so that the
 * unit selection type is set before navigating. Every success resets the view model's contract ID
 * to -1.
 */
package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.features.services.list.ServiceEvent
import ae.mitevel.dari.features.services.list.ServiceViewState

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.flow.Flow

internal class SubServicesValidationResultHandler(
    private val model: SubServicesViewModel,
    private val event: ServiceEvent,
    private val isMultiUnit: Boolean,
    private val mediatorLiveData: MediatorLiveData<*>,
    private val isMultiUnitRequest: Flow<Result<Boolean>>,
) {
    suspend fun handle(result: Result<ApplicationValidationResponse>) {
        when (result) {
            is Result.Success -> {

                // Loaded is set before branching, so the loading state clears whether or not the
                // response holds an error.
                model._state.value = ServiceViewState.Loaded
                // Shadows the constructor field with the cast event, and throws if the handler was
                // built with any other event type.
                val event = event as ServiceEvent.ValidateService

                if (result.data.hasError()) {
                    with(model) {
                        // The event's contract ID is used first, and the view model's stored one
                        // is the fallback when the event has none.
                        showValidationError(
                            result.data,
                            event.applicationType,
                            event.contractId ?: contractId,
                            event.propertiesIds
                        )
                        with(event) {
                            servicePreValidationAnalytic.sendPreValidationError(
                                applicationType,
                                propertiesIds,
                                contractId,
                                result.data,
                                this@SubServicesValidationResultHandler.isMultiUnit
                            )
                        }
                    }
                } else {
                    with(model) {
                        with(event) {
                            if (applicationType == LeaseRenewal || applicationType == LeaseAmendment) {
                                // Navigation does not happen inside handle. It happens later,
                                // whenever the multi-unit flow emits a success, and each call
                                // reaching this branch adds a new LiveData source.
                                mediatorLiveData.addSource(isMultiUnitRequest.asLiveData()) {
                                    when (it) {
                                        is Result.Success -> {
                                            _state.value = ServiceViewState.Loaded
                                            // This is set before goToNextScreen, so the unit type
                                            // is already in place when navigation runs.
                                            leaseUnitSelectionType =
                                                if (it.data) LeaseUnitType.MULTIPLE_UNITS else LeaseUnitType.SINGLE_UNIT
                                            goToNextScreen(
                                                event = event,
                                                isMultiUnit = this@SubServicesValidationResultHandler.isMultiUnit
                                            )
                                        }
                                        is Result.Loading -> _state.value = ServiceViewState.Loading
                                        is Result.Error -> _state.value =
                                            ServiceViewState.LoadingFailure(it)
                                    }
                                }
                            } else
                                goToNextScreen(
                                    event = event,
                                    isMultiUnit = this@SubServicesValidationResultHandler.isMultiUnit
                                )
                        }
                    }
                }
                // This reset runs on every success, after showValidationError has already read the
                // stored value as its fallback.
                with(model) { contractId = -1 }
            }
            is Result.Error -> model._state.value = ServiceViewState.LoadingFailure(result)
            is Result.Loading -> model._state.value = ServiceViewState.Loading
        }
    }
}
