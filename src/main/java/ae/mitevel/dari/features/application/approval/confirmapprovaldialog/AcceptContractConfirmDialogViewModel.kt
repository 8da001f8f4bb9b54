/*
 * Holds the dialog's event stream; the dialog sets _event directly, and event refers to the same
 * SingleLiveData.
 */
package ae.mitevel.dari.features.application.approval.confirmapprovaldialog

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

class AcceptContractConfirmDialogViewModel() : ViewModel() {
    @JvmField
    val _event = SingleLiveData<ConfirmContractDialogEvent>()
    val event: SingleLiveData<ConfirmContractDialogEvent> = _event
}
