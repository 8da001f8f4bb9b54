/*
 * Keeps the dialog's event stream: _event is writable, and event, the same object, is what the
 * dialog observes.
 */
package ae.mitevel.dari.features.application.approval.confirmterminate

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

class TerminateContractConfirmDialogViewModel :
    ViewModel() {

    @JvmField
    val _event = SingleLiveData<TerminateContractDialogEvent>()
    val event: SingleLiveData<TerminateContractDialogEvent> = _event

}
