/*
 * Drives a screen where the user picks a mobile service for an application and submits it to the
 * repository. The public methods and the two lambdas push actions into a shared flow, and the
 * collector started in init handles them one at a time. Screen data goes out through the state
 * flow, and one-off navigation events go out through the effect flow. A Select action must be
 * handled before submit can send anything, because submit reads the stored choice.
 */
package ae.mitevel.dari.features.etisalat.selection

import ae.mitevel.dari.commons.analytic.manager.etisalat.EtisalatAnalytic
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.etisalat.EtisalatRequest
import ae.mitevel.dari.core.repos.etisalat.EtisalatRepo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EtisalatSelectionViewModel(
    val applicationId: Long,
    val tenantNameEn: String,
    val tenantNameAr: String,
    val repo: EtisalatRepo,
    val etisalatAnalytic: EtisalatAnalytic
): ViewModel() {

    /**
     * Only the Select branch writes this, and it does so inside the collector, so it changes after
     * the action has been handled rather than when selectService is called.
     */
    var selectedService: MobileServices? = null
        private set

    private val action = MutableSharedFlow<EtisalatSelectionAction>()
    /**
     * Emits from a new coroutine, so callers never suspend and the emit order is left to the
     * scheduler.
     */
    val processAction: (EtisalatSelectionAction) -> Unit = {
        viewModelScope.launch {
            action.emit(it)
        }
    }

    /**
     * Starts as Idle(false); it turns into Idle(true) after any selection.
     */
    private val _state = MutableStateFlow<EtisalatSelectionState>(EtisalatSelectionState.Idle(false))
    val state: StateFlow<EtisalatSelectionState> = _state

    private val _effect = MutableSharedFlow<EtisalatSelectionEffect>()
    val effect = _effect

    val processEffect: (EtisalatSelectionEffect) -> Unit = {
        viewModelScope.launch {
            _effect.emit(it)
        }
    }

    init {
        etisalatAnalytic.openScreen(applicationId, tenantNameEn, tenantNameAr)
        // Handle actions; a newer action cancels the handling of the previous one
        viewModelScope.launch {
            action.collectLatest {
                when(it){
                    is EtisalatSelectionAction.OnSubmit -> {
                        // Each Result from the repository flow maps to one state, so a request can
                        // go through Loading and then Success or Error.
                        repo.selectService(
                            EtisalatRequest(
                                product = it.selectedService.key,
                                applicationId = applicationId
                            )
                        ).collect { result ->
                            when (result){
                                is Result.Success -> {
                                    _state.emit(
                                        EtisalatSelectionState.OnSuccessSelection(
                                            applicationId,
                                            result.data.etisalatLeadId.orEmpty(),
                                        )
                                    )
                                    // The confirmation analytic fires only on Success, after the
                                    // new state has been emitted.
                                    etisalatAnalytic.confirmEtisalatProduct(applicationId, tenantNameEn, tenantNameAr)
                                }

                                is Result.Error -> {
                                    _state.emit(EtisalatSelectionState.Error(result))
                                }

                                is Result.Loading -> {
                                    _state.emit(EtisalatSelectionState.Loading)
                                }
                            }
                        }
                    }
                    is EtisalatSelectionAction.Select -> {
                        selectedService = it.selectedService
                        _state.emit(EtisalatSelectionState.Idle(true))
                    }

                    EtisalatSelectionAction.Cancel -> {
                        // Cancel and GoToHome produce no state; they only forward an effect.
                        processEffect(EtisalatSelectionEffect.Dismiss)
                    }
                    EtisalatSelectionAction.GoToHome -> {
                        processEffect(EtisalatSelectionEffect.GoToHome)
                    }
                }
            }
        }
    }

    fun cancel() {
        processAction(EtisalatSelectionAction.Cancel)
        // The banner analytic fires right away and does not wait for the Cancel action to be
        // handled.
        etisalatAnalytic.closeEtisalatBanner(applicationId, tenantNameEn, tenantNameAr)
    }

    fun selectService(selectedService: MobileServices) {
        processAction(EtisalatSelectionAction.Select(selectedService))
    }

    fun submit(){
        // Does nothing when no selection has been stored yet.
        selectedService?.let {
            processAction(EtisalatSelectionAction.OnSubmit(it))
        }
    }

}
