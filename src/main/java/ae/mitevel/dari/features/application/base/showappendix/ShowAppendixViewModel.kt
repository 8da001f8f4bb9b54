/*
 * Holds the appendix texts and number for the layout, plus the event stream the fragment observes.
 */
package ae.mitevel.dari.features.application.base.showappendix

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShowAppendixViewModel(
    contentAr: String?,
    contentEn: String?,
    appendixIndex: Int
) : ViewModel() {

    @JvmField val _event = SingleLiveData<ShowAppendixEvent>()
    val event: SingleLiveData<ShowAppendixEvent> = _event

    /**
     * Each § in the content becomes a line break, and null content stays null.
     */
    @JvmField val contentAr: MutableLiveData<String?> = MutableLiveData(contentAr?.replace("§", "\n"))
    @JvmField val contentEn: MutableLiveData<String?> = MutableLiveData(contentEn?.replace("§", "\n"))
    /**
     * The index is zero-based and the shown number is one-based, so index 0 becomes appendix 1.
     */
    @JvmField val appendixNumber: MutableLiveData<Int> = MutableLiveData(appendixIndex + 1)


}
