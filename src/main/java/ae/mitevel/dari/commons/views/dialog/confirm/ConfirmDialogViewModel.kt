package ae.mitevel.dari.commons.views.dialog.confirm

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

/**
 * Carries ConfirmDialogEvent values to ConfirmDialog; the binding posts to _event on clicks.
 */
class ConfirmDialogViewModel : ViewModel() {
    @JvmField
    val _event = SingleLiveData<ConfirmDialogEvent>()
    val event = _event
}
