/*
 * Holds the sheet's state: the options list, seeded from the constructor and observed to fill the
 * rows, and the selection events the adapter writes.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoice

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SingleChoiceBottomSheetViewModel(optionsList: List<Option>) : ViewModel() {

    val _event: SingleLiveData<SingleChoiceBottomSheetEvent> =
        SingleLiveData()

    /**
     * Same object as _event, exposed for observing.
     */
    val event: SingleLiveData<SingleChoiceBottomSheetEvent> = _event

    val options: MutableLiveData<List<Option>> =
        MutableLiveData(optionsList)
}
