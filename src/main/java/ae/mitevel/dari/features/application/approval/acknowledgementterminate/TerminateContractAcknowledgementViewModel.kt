package ae.mitevel.dari.features.application.approval.acknowledgementterminate

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the dialog's event stream. event and _event are the same SingleLiveData, so the dialog can
 * observe one and write the other.
 */
class TerminateContractAcknowledgementViewModel : ViewModel() {
    @JvmField
    val _event = SingleLiveData<TerminateContractAcknowledgementEvent>()
    val event: SingleLiveData<TerminateContractAcknowledgementEvent> = _event

}
