/*
 * Holds the event and state streams that the unified-number fragment observes. Each SingleLiveData
 * is reachable both through its public underscore field and through a getter that returns the same
 * object.
 */
package ae.mitevel.dari.features.login.unifiednumber

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

class UnifiedNumberViewModel : ViewModel() {

    val _event = SingleLiveData<UnifiedNumberEvent>()

    val event: SingleLiveData<UnifiedNumberEvent>
        get() = _event

    val _state = SingleLiveData<UnifiedNumberViewState>()
    val state: SingleLiveData<UnifiedNumberViewState>
        get() = _state

    companion object
}
