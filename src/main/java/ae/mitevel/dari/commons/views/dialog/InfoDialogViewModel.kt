/*
 * Holds the dialog's event stream; event is _event itself, not a read-only view.
 */
package ae.mitevel.dari.commons.views.dialog

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

class InfoDialogViewModel : ViewModel() {
    @JvmField
    internal val _event = SingleLiveData<InfoDialogEvent>()
    val event = _event
}
