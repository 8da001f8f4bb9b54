/*
 * Turns user actions into screen state and one-shot effects for picking a LeaseUnitType. Actions
 * go through processAction to the collector started in init, which sets CanSubmit on Select, or on
 * Submit stores the type in savedStateHandle and then emits Dismiss. The UI observes
 * selectLeaseTypeViewState and effect.
 */
package ae.mitevel.dari.commons.views.selectleasetype

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class SelectLeaseTypeViewModel(private val savedStateHandle: SavedStateHandle?) : ViewModel() {

    private val _action = MutableSharedFlow<SelectLeaseTypeAction>()
    /**
     * Each call launches its own coroutine; with no buffer, emit suspends until the init collector
     * takes the action.
     */
    val processAction: (SelectLeaseTypeAction) -> Unit = { action ->
        viewModelScope.launch {
            _action.emit(action)
        }
    }
    /**
     * Starts at CanNotSubmit and only ever moves to CanSubmit; nothing here resets it.
     */
    private val _selectLeaseTypeViewState = MutableStateFlow<SelectLeaseTypeViewState>(
        SelectLeaseTypeViewState.CanNotSubmit
    )
    val selectLeaseTypeViewState: StateFlow<SelectLeaseTypeViewState> = _selectLeaseTypeViewState

    /**
     * With no replay, an effect emitted while nothing collects effect is dropped.
     */
    private val _effect = MutableSharedFlow<SelectLeaseTypeEffect>()
    val effect: SharedFlow<SelectLeaseTypeEffect> = _effect
    val processEffect: (SelectLeaseTypeEffect) -> Unit = { effect ->
        viewModelScope.launch {
            _effect.emit(effect)
        }
    }

    fun dismiss() = processEffect(SelectLeaseTypeEffect.Dismiss)

    init {
        viewModelScope.launch {
            _action.collectLatest {
                when (it) {
                    is SelectLeaseTypeAction.Select -> {
                        _selectLeaseTypeViewState.value = SelectLeaseTypeViewState.CanSubmit(it.leaseUnitType)
                    }

                    is SelectLeaseTypeAction.Submit -> {
                        // Skipped when savedStateHandle is null; the dismiss still runs.
                        savedStateHandle?.set("SELECT_LEASE_TYPE_KEY", it.leaseUnitType)
                        dismiss()
                    }

                    SelectLeaseTypeAction.Dismiss -> dismiss()
                }

            }
        }

    }

}
