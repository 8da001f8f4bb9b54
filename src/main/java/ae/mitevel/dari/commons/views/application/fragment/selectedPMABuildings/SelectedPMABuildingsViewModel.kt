/*
 * Backs a screen that lists the buildings added to a PMA application or contract and opens the
 * units saved for one of them. The UI sends actions through processAction into a shared flow, and
 * collectors started in init turn each action into UI state changes or one-shot effects. Showing
 * units sets isLoading, asks the repo, then stores any error in the state and, on success, emits
 * an effect that carries the unit data.
 */
package ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.repos.pma.PMARepo
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectedPMABuildingsViewModel(
    val applicationId: Long,
    val contractId: Long,
    private val pmaRepo: PMARepo
) : ViewModel() {
    /**
     * Paging is keyed by both ids and runs in viewModelScope, so it stops when the ViewModel is
     * cleared.
     */
    val buildings: StateFlow<PagingDataWithSource<PropertyEntity>> = pmaRepo.listAddedBuildings(applicationId, contractId, viewModelScope)
        .statInWithIntValueAndTimeOut(viewModelScope)

    private val _uiState = MutableStateFlow(SelectedPMABuildingsUIState())
    val uiState: Flow<SelectedPMABuildingsUIState> = _uiState

    private val _action = MutableSharedFlow<SelectedPMABuildingsAction>()
    /**
     * Emit suspends, so each action is sent from its own coroutine, which lets callers use this
     * from plain, non-suspending code.
     */
    val processAction: (SelectedPMABuildingsAction) -> Unit = { action ->
        viewModelScope.launch {
            _action.emit(action)
        }
    }

    /**
     * This shared flow has no replay, so an effect emitted while nothing collects it is lost.
     */
    private val _effect = MutableSharedFlow<SelectedPMABuildingsEffect>()
    val effect = _effect
    private val processEffect: (SelectedPMABuildingsEffect) -> Unit = { effect ->
        viewModelScope.launch {
            _effect.emit(effect)
        }
    }

    init {
        _action.filterIsInstance<SelectedPMABuildingsAction.Dismiss>().onEach {
            processEffect(SelectedPMABuildingsEffect.Dismiss)
        }.launchIn(viewModelScope)

        _action.filterIsInstance<SelectedPMABuildingsAction.ShowSelectedUnits>().onEach { it ->
            _uiState.update { SelectedPMABuildingsUIState(isLoading = true) }
            // Units come from the final contract when a contract id is set, else from the application
            val response = if(contractId != -1L)
                pmaRepo.getPmaFinalContractUnits(contractId, it.buildingRegNum)
            else
                pmaRepo.getAddedUnitsPerBuilding(applicationId, it.buildingRegNum)
            // A new state object replaces the old one, so any field other than isLoading and error
            // returns to its default.
            _uiState.update {
                SelectedPMABuildingsUIState(
                    isLoading = false,
                    error = response as? Result.Error
                )
            }
            if (response is Result.Success)
                processEffect(SelectedPMABuildingsEffect.OpenSelectedUnitsScreen(response.data))
        }.launchIn(viewModelScope)
    }

    fun dismiss(){
        processAction(SelectedPMABuildingsAction.Dismiss)
    }
}
