/*
 * Holds the one event stream the dialog observes; _event and event refer to the same public
 * SingleLiveData object.
 */
package ae.mitevel.dari.features.application.base.dialog.removedialog

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import androidx.lifecycle.ViewModel

class RemoveDataConfirmationDialogViewModel : ViewModel() {
    @JvmField val _event: SingleLiveData<RemoveDataConfirmationEvent> = SingleLiveData()
    val event: SingleLiveData<RemoveDataConfirmationEvent> = _event
}
