/*
 * Backs a dialog for deactivating an employee: it holds a from/to date pair as LiveData, a
 * StateFlow of dialog UI state and a SharedFlow of one-shot effects. Callers send intents through
 * performAction, and a collector started in init turns Dismiss and Apply into effects and Expand
 * into a state change. checkRage is not run automatically, so dateRangeValid is only refreshed
 * when it is called after the dates change.
 */
package ae.mitevel.dari.commons.views.dialog.deactivateemployee

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date

class DeactivateEmployeeViewModel : ViewModel() {
    internal val _fromDate: MutableLiveData<Date?> = MutableLiveData()
    /**
     * Refers to the same LiveData object as _fromDate, so writes through either one reach the
     * value checkRage reads.
     */
    @JvmField
    val fromDate: MutableLiveData<Date?> = _fromDate
    internal val _toDate: MutableLiveData<Date?> = MutableLiveData()
    @JvmField
    val toDate: MutableLiveData<Date?> = _toDate

    /**
     * Has no replay or buffer, so each emit suspends until the init collector receives it, which
     * is why performAction emits inside a launched coroutine.
     */
    private val _intent: MutableSharedFlow<DeactivateEmployeeDialogIntent> = MutableSharedFlow()
    val performAction: (DeactivateEmployeeDialogIntent) -> Unit = {
        viewModelScope.launch { _intent.emit(it) }
    }
    private val _uiState: MutableStateFlow<DeactivateEmployeeDialogState> =
        MutableStateFlow(DeactivateEmployeeDialogState())
    val uiState: StateFlow<DeactivateEmployeeDialogState> = _uiState.asStateFlow()

    /**
     * Has no replay, so an effect emitted while no UI collector is subscribed is dropped.
     */
    private val _effectFlow: MutableSharedFlow<DeactivateEmployeeDialogEffect> = MutableSharedFlow()
    val effectFlow: SharedFlow<DeactivateEmployeeDialogEffect> = _effectFlow.asSharedFlow()
    private val pushEffect: (DeactivateEmployeeDialogEffect) -> Unit = {
        viewModelScope.launch { _effectFlow.emit(it) }
    }

    init {
        viewModelScope.launch {
            _intent.collectLatest {
                when (it) {
                    is DeactivateEmployeeDialogIntent.Dismiss -> pushEffect(
                        DeactivateEmployeeDialogEffect.Dismiss
                    )
                    is DeactivateEmployeeDialogIntent.Apply -> pushEffect(
                        DeactivateEmployeeDialogEffect.Apply
                    )
                    is DeactivateEmployeeDialogIntent.Expand -> {
                        // Collapsing clears both dates, so a later checkRage reports the range as
                        // invalid.
                        if (!it.isExpanded) {
                            _toDate.value = null
                            _fromDate.value = null
                        }
                        // update applies copy atomically and keeps every other state field
                        // unchanged.
                        _uiState.update { state ->
                            state.copy(
                                isExpandedDialog = it.isExpanded
                            )
                        }

                    }
                }
            }
        }
    }

    // The range is valid only when both dates are set and the start is not after the end.
    fun checkRage() {
        val fromDate: Date? = _fromDate.value
        val toDate: Date? = _toDate.value
        // Equal dates count as valid, because after returns false when both dates are the same
        // instant.
        if (fromDate != null && toDate != null && !fromDate.after(toDate)) {
            _uiState.update { state ->
                state.copy(
                    dateRangeValid = true
                )
            }
        } else {
            _uiState.update { state ->
                state.copy(
                    dateRangeValid = false
                )
            }
        }

    }
}
