/*
 * Holds the event stream the dialog observes; _event stays public because the dialog itself writes
 * Dismiss into it after handling Submit.
 */
package ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

class ContractClosureOptionsDialogViewModel : ViewModel() {
    @JvmField
    val _event = SingleLiveData<ContractClosureOptionsDialogEvent>()
    val event: SingleLiveData<ContractClosureOptionsDialogEvent> = _event
}
