/*
 * Holds a single-delivery event stream the dialog observes for dismiss and submit requests.
 */
package ae.mitevel.dari.commons.views.terminationdate

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

class TerminationDateDialogViewModel : ViewModel() {
    @JvmField
    val _event = SingleLiveData<TerminationDateDialogEvent>()
    val event = _event
}
