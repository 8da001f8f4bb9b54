/*
 * Holds a radio-option dialog's state and turns user actions into one-shot effects for the view.
 * dismiss and proceed post actions onto an internal shared flow, and the collectors started in
 * init pick actions by type and emit Dismiss or Submit effects.
 */
package ae.mitevel.dari.commons.views.dialogs.radiogroup

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RadioGroupDialogViewModel(title: String, desc: String, options: List<FilterOptionItem>) : ViewModel() {

    /**
     * The initial state is built from the constructor arguments, and state exposes it as a
     * read-only Flow.
     */
    val _state = MutableStateFlow(RadioGroupDialogUIState(title, desc, options))
    val state: Flow<RadioGroupDialogUIState> = _state

    /**
     * There is no replay buffer, so only collectors active at emit time receive an effect.
     */
    val _effect = MutableSharedFlow<RadioGroupDialogEffect>()
    val effect = _effect

    /**
     * Emits in a launched coroutine so that callers need not suspend.
     */
    val pushEffect: (RadioGroupDialogEffect) -> Unit = {
        viewModelScope.launch { _effect.emit(it) }
    }

    val processAction: (RadioGroupDialogAction) -> Unit

    init {
        // Actions are routed through this flow and turned into effects by type
        val actionFlow = MutableSharedFlow<RadioGroupDialogAction>()

        actionFlow.filterIsInstance<RadioGroupDialogAction.Proceed>().onEach {
            pushEffect(RadioGroupDialogEffect.Submit(it.optionId))
        }.launchIn(viewModelScope)

        actionFlow.filterIsInstance<RadioGroupDialogAction.Dismiss>().onEach {
            pushEffect(RadioGroupDialogEffect.Dismiss)
        }.launchIn(viewModelScope)

        processAction = {
            viewModelScope.launch { actionFlow.emit(it) }
        }
    }

    fun dismiss() {
        processAction(RadioGroupDialogAction.Dismiss)
    }

    fun proceed() {
        with(_state.value) {
            // The first checked option wins, so if options 3 and 5 are both checked, 3 is
            // submitted; with none checked, nothing is sent.
            val item = options.firstOrNull { it.isChecked }
            if (item != null) {
                processAction(RadioGroupDialogAction.Proceed(item.id))
            }
        }
    }
}
