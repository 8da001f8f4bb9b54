/*
 * Holds the acknowledgement dialog's event stream; event is _event itself, not a read-only view.
 */
package ae.mitevel.dari.commons.views.dialog.acknowledgement

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

class AcknowledgementDialogViewModel : ViewModel() {
    @JvmField
    internal val _event = SingleLiveData<AcknowledgementDialogEvent>()
    val event = _event
}
