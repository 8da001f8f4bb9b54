/*
 * Holds one SingleLiveData of cancel-dialog events, with _event and event naming the same
 * instance.
 */
package ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

class CancelApplicationDialogViewModel : ViewModel() {
    val _event = SingleLiveData<CancelApplicationEvent>()
    val event: SingleLiveData<CancelApplicationEvent> = _event
}
