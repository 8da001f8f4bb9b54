/*
 * Holds the update mode as LiveData seeded from the constructor, plus an event stream the dialog
 * observes for user choices.
 */
package ae.mitevel.dari.features.forceupdate

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ForceUpdateDialogViewModel(isForceUpdate:Boolean) : ViewModel() {
    val isForceUpdate = MutableLiveData<Boolean>(isForceUpdate)
    @JvmField
    val _event = SingleLiveData<ForceUpdateDialogEvent>()
    val event: SingleLiveData<ForceUpdateDialogEvent> = _event
}
