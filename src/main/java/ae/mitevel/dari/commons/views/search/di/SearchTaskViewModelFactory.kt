/*
 * Builds a SearchListViewModel from the search screen's navigation arguments, reaching the
 * fragment through SearchTaskModule.
 */
package ae.mitevel.dari.commons.views.search.di

import ae.mitevel.dari.commons.views.search.FragmentSearchListArgs
import ae.mitevel.dari.commons.views.search.SearchListViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class SearchTaskViewModelFactory(private val module: SearchTaskModule) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The navArgs delegate reads the fragment's arguments only when args is first used below,
        // so create must run once the fragment has its arguments.
        val args: FragmentSearchListArgs by module.fragment.navArgs()
        // modelClass is not checked and the cast to T is unchecked, so this factory only fits
        // requests for SearchListViewModel.
        return SearchListViewModel(
            searchTxt = args.searchTxt,
            inputType = args.inputType
        ) as T
    }
}
