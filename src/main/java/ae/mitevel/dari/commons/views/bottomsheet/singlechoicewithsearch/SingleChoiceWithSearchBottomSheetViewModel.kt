/*
 * Holds the sheet's title and full option list, plus an event stream and the displayed options.
 * The displayed options start as the full list and are replaced whenever the search text changes.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SingleChoiceWithSearchBottomSheetViewModel constructor(val title : String,val optionsList : List<Option>) : ViewModel() {

    @JvmField

    val _event = SingleLiveData<SingleChoiceWithSearchBottomSheetEvent>()
    val event: SingleLiveData<SingleChoiceWithSearchBottomSheetEvent> = _event

    val _options = MutableLiveData(optionsList)
    val options: MutableLiveData<List<Option>> = _options
}
