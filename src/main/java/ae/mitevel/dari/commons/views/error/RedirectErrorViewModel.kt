/*
 * Keeps an error screen's message as state and turns user actions into one-off events:
 * processAction launches a coroutine per action that emits OpenWebpage or Dismiss on the shared
 * event flow.
 */
package ae.mitevel.dari.commons.views.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RedirectErrorViewModel(
    errorMessage: String?,
    val redirection: String?,
    val isLogin: Boolean,
) : ViewModel() {

    private val _state: MutableStateFlow<RedirectErrorViewState> =
        MutableStateFlow(RedirectErrorViewState.UpdateUI(errorMessage))
    val state: StateFlow<RedirectErrorViewState> = _state

    /**
     * With no replay, an event emitted while nothing collects is dropped, and emit suspends until
     * current collectors take it.
     */
    private val _event = MutableSharedFlow<RedirectErrorEvent>()
    val event = _event.asSharedFlow()

    val processAction: (RedirectErrorAction) -> Unit = { action ->
        when (action) {
            is RedirectErrorAction.OpenWebPage -> {
                viewModelScope.launch {
                    // A null redirection emits nothing, so OpenWebPage then has no effect.
                    redirection?.let {
                        _event.emit(RedirectErrorEvent.OpenWebpage(it))
                    }
                }
            }

            is RedirectErrorAction.Dismiss -> {
                viewModelScope.launch {
                    _event.emit(RedirectErrorEvent.Dismiss)
                }

            }
        }
    }
}
