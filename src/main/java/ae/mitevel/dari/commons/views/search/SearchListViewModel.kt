/*
 * Holds the injected starting text and input type, and one single-shot event stream exposed under
 * two names that share the same instance.
 */
package ae.mitevel.dari.commons.views.search

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.views.searchview.InputType
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class SearchListViewModel @Inject constructor(
    val searchTxt: String?,
    val inputType: InputType? = null
) : ViewModel() {
    @JvmField
    val _event: SingleLiveData<SearchTaskEvent> = SingleLiveData()
    val event: SingleLiveData<SearchTaskEvent> = _event

}
