/*
 * Filters a fixed service list by the typed word and exposes the results and one-shot events to
 * the screen.
 */
package ae.mitevel.dari.features.services.search

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.model.Service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

class SearchViewModel(
    private val services: List<Service>,
    val previousSavedStateHandle: SavedStateHandle?
) : ViewModel() {

    val searchWord = MutableLiveData<String>()
    private val _searchResult = MutableLiveData<List<Service>>()
    val searchResult by lazy {
        // Each new word posts a case-insensitive substring match into _searchResult, which is
        // returned as the source, so results arrive asynchronously.
        searchWord.switchMap { word ->
            _searchResult.postValue(services.filter {
                it.serviceName.lowercase().contains(word.lowercase())
            })
            _searchResult
        }
    }
    val _event = SingleLiveData<ServiceSearchEvent>()
    val event = _event
}
