/*
 * Holds the failure screen's event stream. _event and event are the same SingleLiveData object, so
 * values set on _event reach observers of event.
 */
package ae.mitevel.dari.features.wallet.topup.failure

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

class WalletTopUpFailureViewModel : ViewModel() {

    val _event = SingleLiveData<WalletTopUpFailureEvent>()
    val event: SingleLiveData<WalletTopUpFailureEvent> = _event
}
