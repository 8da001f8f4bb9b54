/*
 * Holds the language dialog's event stream; posting Dismiss to _event closes the dialog observing
 * event.
 */
package ae.mitevel.dari.commons.views.switchlangdialig

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.ViewModel

class SwitchLangDialogViewModel :ViewModel() {

    @JvmField
    val _event:SingleLiveData<SwitchLangDialogEvent> =SingleLiveData()

    val event:SingleLiveData<SwitchLangDialogEvent> = _event
}
