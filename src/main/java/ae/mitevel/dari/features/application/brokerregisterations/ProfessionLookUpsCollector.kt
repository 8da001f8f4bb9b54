/*
 * Handles each profession-types result: an error goes to the view model's error UI state, any
 * other non-success result marks it as fetching, and success stores the list, clears fetching and
 * moves on to the professional flow. For switchable profile application types, navigation first
 * waits on a launched pre-validation of the professional registration, and validation errors are
 * shown instead of navigating. Every received value, whatever its kind, is followed by one Unit
 * emission to the wrapping collector.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.remote.data
import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.lookup.ProfessionType
import ae.mitevel.dari.core.utils.flowOF

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProfessionLookUpsCollector(
    private val collector: FlowCollector<Unit>,
    private val model: BrokerRegistrationViewModel
) : FlowCollector<Result<List<ProfessionType>>> {
    override suspend fun emit(value: Result<List<ProfessionType>>) {

        when (value) {
            is Result.Error -> {
                model.pushResultErrorUIState(value)
            }

            is Result.Success -> {
                model._professionLookUps.value = value.data
                model.pushIsFetching(false)
                if (model.isSwitchableProfileApplicationType()) {
                    // Launched in viewModelScope and not awaited, so emit goes on to signal the
                    // wrapping collector before pre-validation finishes; its loading, error and
                    // success states are reported through the lookups fetching flag.
                    flowOF { preValidateProfessionalRegistration(model) }.onEach { result ->
                        when (result) {
                            is Result.Error -> model.pushResultErrorUIState(result)
                            is Result.Success -> {
                                model.pushIsFetchingLookUpsUISate(false)
                                val hasError = result.data.hasError()

                                if (!hasError) {
                                    if (model.isSwitchableProfileApplicationType())
                                        model._state.emit(model.state.value.copy())

                                    model.processAction.invoke(
                                        BrokerRegistrationAction.NavigateProfessionalFlow
                                    )

                                } else {
                                    model._state.emit(model.state.value.copy())
                                    model.showValidationError(ProfessionalRegistration, result.data)
                                }
                            }

                            else -> model.pushIsFetchingLookUpsUISate(true)
                        }
                    }.launchIn(model.viewModelScope)
                } else {
                    model._state.emit(model.state.value.copy())
                    model.processAction.invoke(
                        BrokerRegistrationAction.NavigateProfessionalFlow
                    )
                }
            }

            else -> {
                model.pushIsFetching(true)
            }
        }
        // Runs after every branch, errors included, so the outer flow in
        // LocaleUserDataResultHandler receives one Unit per profession-types result.
        collector.emit(Unit)
    }
}
