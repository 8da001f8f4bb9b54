/*
 * Holds the dialog's one event stream; event is the same SingleLiveData object that _event refers
 * to, not a read-only copy.
 */
package ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

class CancelOrDraftViewModel : ViewModel() {

    @JvmField val _event = SingleLiveData<CancelOrDraftEvent>()
    val event = _event

}
