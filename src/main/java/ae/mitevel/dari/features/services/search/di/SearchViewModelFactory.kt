/*
 * Builds SearchViewModel from the fragment held by SearchServicesModule, whatever class is
 * requested, and casts the result to T.
 */
package ae.mitevel.dari.features.services.search.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.features.services.search.FragmentServicesSearchArgs
import ae.mitevel.dari.features.services.search.SearchViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class SearchViewModelFactory(private val module: SearchServicesModule) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment = module.fragment
        // The navigation arguments are read lazily from the fragment, so they must already be set
        // when create runs.
        val args : FragmentServicesSearchArgs by fragment.navArgs()
        // A null services array becomes an empty list, so the view model always receives a list.
        val services = args.services?.toList() ?: emptyList<Service>()
        val savedStateHandle = module.fragment.previousSavedStateHandle()


        return SearchViewModel(services, savedStateHandle) as T
    }
}
