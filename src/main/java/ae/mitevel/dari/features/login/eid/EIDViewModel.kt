/*
 * Holds the EID screen's events and states; event and state are the same objects as _event and
 * _state.
 */
package ae.mitevel.dari.features.login.eid

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

class EIDViewModel : ViewModel() {

    val _event: SingleLiveData<EIDEvent> = SingleLiveData()
    val event: SingleLiveData<EIDEvent> = _event

    val _state: SingleLiveData<EIDViewState> = SingleLiveData()
    val state: SingleLiveData<EIDViewState> = _state
}
