/*
 * Pushes the screen's title and message once at construction as state, and offers an event stream
 * to the fragment.
 */
package ae.mitevel.dari.features.login.success

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

class SuccessViewModel(title: String?, message: String?) : ViewModel() {
    @JvmField
    val _event = SingleLiveData<SuccessEvent>()
    val state = SingleLiveData<SuccessViewState>()
    init {
        state.value = SuccessViewState.UpdateView(title, message)
    }
    /**
     * Must stay below the declaration of _event, because properties initialise in order and an
     * earlier alias would be null.
     */
    val event: SingleLiveData<SuccessEvent> = _event

}
