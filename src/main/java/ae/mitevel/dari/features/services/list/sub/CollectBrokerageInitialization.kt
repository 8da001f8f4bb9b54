/*
 * Starts a broker application for an InitBrokerageService event and turns each Result the flow
 * emits into view state or a navigation event on the shared view model. A success is checked
 * against the returned application status: an unrecognised status becomes a load failure, and any
 * other status routes by application id to payment or to broker registration. The event is cast
 * without a check, so the caller must pass InitBrokerageService.
 */
package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.services.R
import ae.mitevel.dari.features.services.list.ServiceEvent
import ae.mitevel.dari.features.services.list.ServiceViewState

internal suspend fun CollectBrokerageInitialization(model: SubServicesViewModel, event: ServiceEvent) {
    flowOF {
        model.professionalRepo.initBrokerApplication((event as ServiceEvent.InitBrokerageService).applicationType)
    }.collect { responseResult: Result<ProfessionalApplicationDetails> ->
        when (responseResult) {
            is Result.Success -> {
                // Loaded is set before the status check, so on UNKNOWN it is replaced at once by
                // the failure state below.
                model._state.value = ServiceViewState.Loaded
                // The status is reached through a nullable applicationDetails, so getValue can be
                // handed null.
                val applicationStep = ApplicationStep.getValue(responseResult.data.applicationDetails?.applicationStatus)

                when (applicationStep) {
                    ApplicationStep.UNKNOWN -> {
                        // A status that maps to UNKNOWN is reported as a failure with the
                        // inactive-application text, or the given default when that string can't
                        // be loaded.
                        model._state.value =
                            ServiceViewState.LoadingFailure(
                                Result.Error(
                                    errorMessage = model.resourceLoader.getStringOrDefault(
                                        R.string.error_inactive_application,
                                        ""
                                    )
                                )
                            )
                    }

                    else -> {
                        // Without an application id the event is cleared
                        model._event.value =
                            responseResult.data.applicationId?.toLong()?.let {
                                // If the status is DARI_PENDING_PAYMENT and the id is, say, 42,
                                // the event is OpenPayment(type, 42). Any other known status with
                                // id 42 gives OpenBrokerRegistration for the same type.
                                if (applicationStep == ApplicationStep.DARI_PENDING_PAYMENT)
                                    ServiceEvent.OpenPayment(
                                        (event as ServiceEvent.InitBrokerageService).applicationType,
                                        it
                                    )
                                else
                                    ServiceEvent.OpenBrokerRegistration(
                                        applicationType = (event as ServiceEvent.InitBrokerageService).applicationType,
                                        applicationId = it
                                    )
                            }
                    }
                }

            }

            is Result.Error -> {
                // The repository error is passed on unchanged, so its message reaches the failure
                // state as is.
                model._state.value = ServiceViewState.LoadingFailure(responseResult)
            }

            is Result.Loading -> model._state.value = ServiceViewState.Loading
        }
    }
}
